/*
 * An effect that StateReducer applies by putting its message into state.
 */
package bankcard.viewmodel

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : BankCardEffect()
