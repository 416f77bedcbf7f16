package verification.result

/**
 * Holds the token returned after code verification.
 */
data class VerificationRegisterCodeResult(
    val token: String
)
