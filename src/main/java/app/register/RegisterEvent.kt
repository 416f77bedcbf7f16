package app.register

import contract.UiEvent

/** What the registration screen sends its view model. */
sealed class RegisterEvent : UiEvent {
    /** The form is sent. */
    object Submit : RegisterEvent()
}
