/*
 * A function object that reruns MessagingUtils.RegistrationUpdater with its stored screen, the
 * Q.p_2 it is invoked with, and its stored flags.
 */
package registration

import app.checkout.AddressScreen
import app.messaging2.MessagingUtils

/**
 * The restart block of MessagingUtils.RegistrationUpdater: runs it again with the same screen and
 * the changed flags marked forced. [code] is the case number the caller passes; this is the only
 * case called.
 */
class RegistrationRestartLambda(
    val screen: AddressScreen,
    val changed: Int,
    val code: Int,
) : (Q.p_2, Int) -> Unit {
    override fun invoke(p: Q.p_2, ignored: Int) {
        // Bit 1 is set on every rerun, so changed 4 becomes 5 and 5 stays 5.
        MessagingUtils.RegistrationUpdater(screen, p, Q.d.X(changed or 1))
    }
}
