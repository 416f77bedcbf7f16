/*
 * Effect carrying a toast message that `LoginReducer` stores in `State`.
 */
package app.login2

import toast.ToastMessage

data class ShowToast(
    val message: ToastMessage,
) : LoginEffect()
