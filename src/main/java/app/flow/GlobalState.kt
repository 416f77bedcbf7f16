/*
 * A process-wide holder for values the home leaves behind; only ongoingCount is Compose state, so
 * only writes to it recompose the composables that read it.
 */
package app.flow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * What the home's effects leave for other screens: the count of ongoing orders and the wheel's
 * message (the badge and whether the wheel was used are SessionHolder's pageCountState and
 * connectedState).
 */
object GlobalState {
    /** Read by the home's bar (app.home.BottomNav), so a state. */
    var ongoingCount: String by mutableStateOf("")
    /**
     * A plain field: changing it redraws nothing, and readers see the new value on their next
     * composition.
     */
    var wheelMessage: String = ""
}
