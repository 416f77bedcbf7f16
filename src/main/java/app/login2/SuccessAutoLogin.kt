/*
 * Effect carrying a session token; `LoginReducer` stores it and sends it.
 */
package app.login2

import app.token.SessionToken

data class SuccessAutoLogin(
    val response: SessionToken,
) : LoginEffect()
