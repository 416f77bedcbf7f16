/*
 * Serializable result holding a single token string.
 */
package verification.result

import kotlinx.serialization.Serializable

@Serializable
data class VerificationRegisterCodeResult(
    val token: String
)
