/*
 * Effect carrying a session token that `LoginReducer` stores before navigating.
 */
package app.login2

import app.token.SessionToken

data class SuccessLogin(
    val response: SessionToken,
) : LoginEffect()
