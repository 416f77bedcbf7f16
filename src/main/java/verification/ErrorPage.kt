/*
 * Effect that VerificationEffectHandler turns into an error-screen state holding this message and
 * event.
 */
package verification

data class ErrorPage(
    val message: String,
    val event: VerificationEvent,
) : VerificationEffect()
