/*
 * Shows a short platform toast on the app's main activity, for callers that have no screen state
 * to carry one.
 */
package app.executor2

import android.widget.Toast
import ir.bravifen.melmevik.AppDelegate
import toast.ToastMessage

/**
 * Shows a toast from code outside any screen's state (MapController.copyToClipboard).
 */
object ToastHost {
    fun show(message: ToastMessage) {
        Toast.makeText(AppDelegate.mainActivity, message.message, Toast.LENGTH_SHORT).show()
    }
}
