/*
 * The shared contract every screen state implements, so common code can read the loading, error
 * and toast fields.
 */
package contract

import app.ui.error.ErrorScreenMessageModel
import toast.ToastMessage

/**
 * What every screen's state holds besides its own fields: the error page to show, the loading
 * flag and the toast to show once.
 */
interface ScreenState {
    val errorScreen: ErrorScreenMessageModel?
    val isLoading: Boolean
    val toastMessage: ToastMessage?

    /** Drops the toast once it has been shown. */
    fun clearToastMessage()
}
