/*
 * Runs one of two actions chosen by kind. With 0 it returns a PrefsStore over the private
 * "APPLICATION" shared preferences; any other value starts the package's launch activity in a new
 * task, then exits the process.
 */
package app.error

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.prefs.PrefsStore
import ir.bravifen.melmevik.ui.error.ShowErrorActivity

class ErrorRestartAction(
    val activity: ShowErrorActivity,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            0 -> PrefsStore(activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)!!)
            else -> {
                val packageManager: PackageManager = activity.packageManager
                val launchIntent = packageManager.getLaunchIntentForPackage(activity.packageName)
                activity.startActivity(Intent.makeRestartActivityTask(launchIntent!!.component))
                // exit does not return, so the Unit after it is not reached.
                Runtime.getRuntime().exit(0)
                Unit
            }
        }
}
