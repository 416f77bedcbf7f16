/*
 * Effects the login view model sends its reducer: loading shown or hidden, idle, and the two
 * outcomes documented below.
 */
package app.login2

import contract.UiEffect

/** What the login view model asks its reducer (LoginReducer) to do. */
sealed class LoginEffect : UiEffect

object ShowLoading : LoginEffect()

object HideLoading : LoginEffect()

object Idle : LoginEffect()

/** The one-time code was sent: on to verification. */
object NavigateBack : LoginEffect()

/** The session ended: log in again. */
object ClearErrors : LoginEffect()
