/*
 * Turns each ViewEffect for the region screen into a ViewState change on RegionViewModel, and the
 * register effect also reports an event and navigates away. Loading, toast and error changes go
 * through updateState, while arriving regions go through a direct setState.
 */
package app.ui.cards

import app.complaint.SupportScreen
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import app.estimate.ui.Navigator
import app.session.SessionHolder
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore

class RegionEffectHandler : EffectHandler {
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        // Copies only these three fields, so the regions and selections stay as they were.
        setState { (this as ViewState).copy(errorScreen = errorScreen, isLoading = isLoading, toastMessage = toastMessage) }
    }

    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        // Both casts throw ClassCastException for any other store or effect type.
        viewModel as RegionViewModel
        return when (val viewEffect = effect as ViewEffect) {
            Idle -> {}
            ShowLoading -> viewModel.updateState(isLoading = true)
            is ShowToast -> viewModel.updateState(toastMessage = viewEffect.message)
            is ErrorPage -> viewModel.updateState(
                errorScreen = ErrorScreenMessageModel(viewEffect.message, viewEffect.event)
            )
            is ResponseRegions -> {
                // Clears loading, error and toast in the same copy that stores the regions.
                viewModel.setState {
                    (this as ViewState).copy(
                        errorScreen = null, isLoading = false, toastMessage = null, responseRegion = viewEffect.regions
                    )
                }
            }
            RegisterBazar -> {

                val user = viewModel.userSession.profileInfo
                // A null profile skips reporting, and so does any flag value except "0".
                if (user?.isBazar == "0") {
                    SessionHolder.settings?.reportEvent("Register Parcelo Bazar")
                }

                viewModel.updateState(isLoading = true)
                Navigator.navigate(SupportScreen(2), true)
            }
        }
    }
}
