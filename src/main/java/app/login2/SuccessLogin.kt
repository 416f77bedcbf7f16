package app.login2

import app.model.otplogin.LoginResponse

/**
 * Effect that carries the response of a password login.
 */
data class SuccessLogin(
    val response: LoginResponse,
) : LoginEffect()
