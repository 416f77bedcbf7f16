/*
 * UI effect carrying a ToastMessage to show.
 */
package app.ui.components

import toast.ToastMessage

data class ShowToast(val message: ToastMessage) : UiEffect()
