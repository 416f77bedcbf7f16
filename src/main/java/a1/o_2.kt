// Compose UI's DialogProperties under its shortened name.
package a1

import androidx.compose.ui.window.DialogProperties

/**
 * DialogProperties whose back press and outside click dismiss the dialog only when cancelable. The
 * tree passes kind as 1 and says nothing more of it.
 */
fun o_2(kind: Int, cancelable: Boolean): DialogProperties =
    DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable)
