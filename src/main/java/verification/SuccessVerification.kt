/*
 * Effect for an accepted code; the handler either goes on to logIn or signs in with this
 * response's token.
 */
package verification

import verification.result.VerificationRegisterCodeResult

data class SuccessVerification(
    val response: VerificationRegisterCodeResult,
) : VerificationEffect()
