/*
 * Holds the visible SuggestDialog in snapshot state, so composables reading it redraw when it is
 * shown or dismissed.
 */
package app.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The dialog on screen, or null. show sets it and dismiss clears it; showIfVisible draws nothing
 * while it is null.
 */
object SuggestDialogState {
    @JvmField
    val current: MutableState<SuggestDialog?> = mutableStateOf(null)
}
