/*
 * Holds two snapshot states, so any composable reading them redraws when the sheet's visibility or
 * host changes.
 */
package app.sheet

import androidx.compose.runtime.mutableStateOf

/** The app's one bottom sheet: whether it shows, and the host that draws it (the last one built). */
object BottomSheetStore {
    @JvmField
    val visible: Q.e0_2 = mutableStateOf(false)

    @JvmField
    val host = mutableStateOf<BottomSheetHost?>(null)
}
