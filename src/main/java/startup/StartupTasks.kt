/*
 * Creates the app's preference store on the IO dispatcher and publishes it through
 * AppPrefs.settings before handing it back.
 */
package startup

import android.app.Activity
import android.content.Context
import app.config.AppPrefs
import app.prefs.PrefsStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StartupTasks {
    /**
     * Opens the app's "APPLICATION" preferences off the main thread, so their first read from
     * disk does not hold up the first frame; the theme (ThemeState) reads them from AppPrefs.
     */
    suspend fun run(activity: Activity): PrefsStore = withContext(Dispatchers.IO) {
        // AppPrefs.settings is assigned before run returns; MODE_PRIVATE keeps the file to this
        // app.
        PrefsStore(activity.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE)).also { AppPrefs.settings = it }
    }
}
