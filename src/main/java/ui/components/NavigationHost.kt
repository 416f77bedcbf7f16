/*
 * Keeps the shown navigator in Compose state, so anything that reads current recomposes when it
 * changes.
 */
package ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.estimate.ui.Navigator

/**
 * Holds the navigator that the container shows.
 */
object NavigationHost {
    @JvmField
    val current: MutableState<Navigator?> = mutableStateOf(null)

    /**
     * A back action from inside a screen (not the system's back press).
     */
    @JvmStatic
    fun back() {
        // When no navigator is set, the safe call makes back do nothing.
        current.value?.popBack(false)
    }
}
