package app.register

import contract.UiEvent

/** What the registration form asks of its screen itself. */
sealed class ViewEffect : UiEvent {
    /** The referral code's keyboard action: the form's last field lets go of the focus. */
    object ClearFocus : ViewEffect()
}
