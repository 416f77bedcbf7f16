/*
 * Gives an activity's configuration the layout direction of the Persian locale; ComponentWatcher
 * applies it again after every configuration change.
 */
package state

import android.app.Activity
import java.util.Locale

object StateManager {
    /**
     * Lays the activity out right to left for Persian, as ShowErrorActivity does for itself.
     */
    fun changeState(activity: Activity) {
        val config = activity.resources.configuration
        config.setLayoutDirection(Locale("fa"))
        activity.createConfigurationContext(config)
    }
}
