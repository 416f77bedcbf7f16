package app.flow

import app.di.ToastMessage

/**
 * Effect that asks the screen to show one toast.
 */
data class ShowToast(val message: ToastMessage) : MainEffectState()
