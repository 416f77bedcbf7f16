/*
 * Reapplies StateManager's right-to-left layout to the held activity whenever the configuration
 * changes.
 */
package system

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import state.StateManager

/**
 * Registered on the application context by MainActivity; a configuration change puts the
 * activity's Persian layout direction back.
 */
class ComponentWatcher(
    private val activity: Activity
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        StateManager.changeState(activity)
    }

    /**
     * Low-memory notices are received and nothing is done.
     */
    override fun onLowMemory() {
    }
}
