/*
 * Effect whose response token the handler stores before saving credentials and opening the main
 * screen.
 */
package verification

import app.login.model.LoginResponse

data class SuccessLogin(
    val response: LoginResponse,
) : VerificationEffect()
