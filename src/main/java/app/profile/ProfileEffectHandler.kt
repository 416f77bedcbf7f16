package app.profile

import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect
import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

open class ProfileEffectHandler : EffectHandler {
    override fun handleEffect(
        effect: UiEffect,
        screen: StateStore
    ) {
        // Both casts throw ClassCastException if this handler is attached to any screen other than
        // ProfileViewModel.
        effect as ProfileEffect
        screen as ProfileViewModel
        when (effect) {
            is ErrorPage -> screen.updateState(
                errorScreen = ErrorScreenMessageModel(
                    message = effect.message,
                    event = effect.event,
                )
            )

            // isLoading is not reset here. Only the ErrorPage branch replaces the loading flag.
            HideLoading -> {}

            ShowLoading -> {
                screen.updateState(
                    isLoading = true,
                )
            }

            // The account page (SupportScreen kind 7) shows the profile it loaded; the store page
            // (MarketEffectHandler) moves on instead.
            // The session keeps it too: the profile edit (ui.profile.ProfileViewModel) fills its form
            // from it, and the page loads again when shown after a save.
            is SuccessGetProfileInfo -> {
                app.session.SessionHolder.profileInfo = effect.response
                screen.setState { (this as State).copy(isLoading = false, responseProfileInfo = effect.response) }
            }
        }
    }

    /**
     * Replaces all three flags at once. A value the caller does not pass overwrites the old one
     * rather than keeping it.
     */
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        // setState below belongs to ProfileViewModel, so the receiver must be that type. The copy
        // also assumes the current state is State.
        this as ProfileViewModel
        setState {
            (this as State).copy(
                isLoading = isLoading,
                errorScreen = errorScreen,
                toastMessage = toastMessage,
            )
        }
    }

}
