/*
 * A verification event that carries a toast message and prints as ShowToast.
 */
package app.login

import toast.ToastMessage

data class VerificationToast(val message : ToastMessage): VerificationEvent() {
    override fun toString(): String = "ShowToast(message=$message)"
}
