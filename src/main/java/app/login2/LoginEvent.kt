package app.login2

import contract.UiEvent

/** What the login screen tells its view model. */
sealed class LoginEvent : UiEvent

/** The login button, or the password field's Done. */
object LoginClickedEvent : LoginEvent()

/** Login with a one-time code. */
object OtpLoginEvent : LoginEvent()

/** The stored login is used again (auto-login). */
object OrderEffect : LoginEvent()
