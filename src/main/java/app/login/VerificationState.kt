/*
 * Holds the verification screen's error screen, loading flag, a toast that can be cleared in
 * place, and the reset model.
 */
package app.login

import app.forgetpassword.model.ForgetPasswordVerificationResetModel
import app.ui.error.ErrorScreenMessageModel
import contract.ScreenState
import toast.ToastMessage

data class VerificationState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val verificationCodeModel: ForgetPasswordVerificationResetModel?): ScreenState {

    /**
     * This mutates the instance. Since toastMessage is a constructor property, equals and hashCode
     * change afterward.
     */
    override fun clearToastMessage() {
        toastMessage = null
    }

    override fun toString(): String =
        "State(errorScreen=$errorScreen, isLoading=$isLoading, toastMessage=$toastMessage, verificationCodeModel=$verificationCodeModel)"

}
