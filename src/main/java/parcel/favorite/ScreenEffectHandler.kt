/*
 * Applies ParcelEffects to a ParcelsViewModel by replacing its State. Most effects go through
 * updateState, which keeps the previous favParcles and overwrites the other three fields.
 * SuccessGetFavParcels builds a fresh State with the new list and clears loading, toast and error.
 * ReloadEffect sends ReloadEvent back into the view model, which closes the delete-then-refresh
 * loop.
 */
package parcel.favorite

import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore
import ui.components.mutableState
import ui.components.state

class ScreenEffectHandler : EffectHandler {
    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Both casts throw if this handler is attached to another store or receives another effect
        // type.
        effect as ParcelEffect
        viewModel as ParcelsViewModel
        when (effect) {
            is ErrorPage -> {
                viewModel.updateState(
                    errorScreen = ErrorScreenMessageModel(
                        event = effect.event,
                        message = effect.message
                    )
                )
            }

            ShowLoadingEffect -> {
                viewModel.updateState(
                    isLoading = true
                )
            }

            NoOpEffect -> Unit
            is ShowToast -> {
                viewModel.updateState(
                    toastMessage = effect.message
                )
            }

            is SuccessGetFavParcels -> {
                viewModel.state.value as State
                viewModel.mutableState.value = State(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    favParcles = effect.response
                )
            }

            is ReloadEffect -> viewModel.sendEvent(ReloadEvent)
        }
    }

    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        this as ParcelsViewModel
        // The list is carried over from the previous state, so loading, toast and error updates
        // never drop the parcels already shown.
        val prevState = state.value
        prevState as State
        mutableState.value = State(
            errorScreen = errorScreen,
            isLoading = isLoading,
            toastMessage = toastMessage,
            favParcles = prevState.favParcles
        )
    }
}
