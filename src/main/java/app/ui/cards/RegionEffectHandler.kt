package app.ui.cards

import app.complaint.SupportScreen
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage
import core.AppGlobals
import contract.UiEffect
import ui.components.EffectHandler

class RegionEffectHandler : EffectHandler<RegionViewModel> {
    override fun RegionViewModel.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?,
    ) {
        setState { copy(errorScreen = errorScreen, isLoading = isLoading, toastMessage = toastMessage) }
    }

    override fun handleEffect(effect: UiEffect, viewModel: RegionViewModel) {
        // Any effect that is not a ViewEffect throws ClassCastException here.
        return when (val viewEffect = effect as ViewEffect) {
            Idle -> {}
            ShowLoading -> viewModel.updateState(isLoading = true)
            is ShowToast -> viewModel.updateState(toastMessage = viewEffect.message)
            is ErrorPage -> viewModel.updateState(
                errorScreen = ErrorScreenMessageModel(viewEffect.event, viewEffect.message)
            )
            is ResponseRegions -> {
                // A region response clears error, loading and toast together.
                viewModel.setState {
                    copy(
                        errorScreen = null, isLoading = false, toastMessage = null, responseRegion = viewEffect.regions
                    )
                }
            }
            RegisterBazar -> {

                val user = viewModel.userSession.profile
                // The event is reported only when the profile flag is the string "0"; a missing
                // profile skips it.
                if (user?.isBazar == "0") {
                    AppGlobals.mapController?.reportEvent("Register Parcelo Bazar")
                }

                // Loading stays on while navigation to the support screen begins.
                viewModel.updateState(isLoading = true)
                SupportScreen(2).navigate(true, false)
            }
        }
    }
}
