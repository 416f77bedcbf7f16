/*
 * Suspends until the login flow completes, and VerificationCollector kind 2 turns each of its
 * results into loading, toast or login effects.
 */
package verification

import login.LoginModel

/** Once the code is accepted, logs the mobile in with the password it was registered with. */
suspend fun VerificationViewModel.logIn() {
    preferences.execute(LoginModel(cellNumber, password, null))
        .collect(VerificationCollector(this, 2))
}
