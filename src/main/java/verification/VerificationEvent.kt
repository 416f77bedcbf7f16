package verification

import contract.UiEvent

/** What the verification screen sends its view model. */
sealed class VerificationEvent : UiEvent

/** Checks the typed code with the server. */
object SendCodeEvent : VerificationEvent()

/** The server accepted the code: the mobile logs in with its password. */
object VerificationSuccessEvent : VerificationEvent()
