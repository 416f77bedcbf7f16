/*
 * Applies review effects by replacing the ReviewViewModel's state holder value. Loading and error
 * effects go through updateState, which builds a new State that keeps the old response list. A
 * loaded-reviews effect instead installs a fresh State holding only the new list. Both paths cast
 * the store to ReviewViewModel, so any other store type throws.
 */
package app.order

import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import toast.ToastMessage
import ui.components.EffectHandler
import ui.components.StateStore

class ReviewEffectHandler : EffectHandler {


    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {

        this as ReviewViewModel
        // Only response is carried over. The loading flag, toast and error screen come solely from
        // the arguments.
        val oldState = currentState.value as State
        val newState = State(
            isLoading = isLoading,
            toastMessage = toastMessage,
            response = oldState.response,
            errorScreen = errorScreen
        )
        stateHolder.value = newState
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) {

        effect as ReviewEffect
        viewModel as ReviewViewModel
        when (effect) {
            is ErrorPage -> viewModel.updateState(
                errorScreen = ErrorScreenMessageModel(
                    message = effect.message,
                    event = effect.event,
                )
            )

            // The loading flag is not cleared here. It resets when ReviewsLoaded installs a new
            // State whose isLoading defaults to false.
            LoadingFinished -> Unit
            LoadingStarted -> viewModel.updateState(true)
            is ReviewsLoaded -> {
                val newState = State(
                    response = effect.reviews,
                )

                viewModel.stateHolder.value = newState
            }
        }
    }


}
