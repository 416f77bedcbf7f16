package app.login2

import app.model.otplogin.LoginResponse

/**
 * Effect that carries the response of an automatic login.
 */
data class SuccessAutoLogin(
    val response: LoginResponse,
) : LoginEffect()
