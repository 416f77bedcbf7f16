package app.profile

import contract.UiEvent

/** What the profile view asks of its view model. */
sealed class ProfileEvent : UiEvent {
    /** Fetch the account's profile again. */
    object Load : ProfileEvent()
}
