// Compose UI's DialogProperties under its shortened name.
package a1

import androidx.compose.ui.window.DialogProperties

/**
 * DialogProperties whose back press and outside click dismiss the dialog only when cancelable. The
 * tree passes kind as 1 and says nothing more of it. Not the platform's default width: the dialog
 * draws its own full-size backdrop (SuggestBody), and a wrap-content window is measured at several
 * widths on each pass, so a form's text fields laid out again never let Compose idle.
 */
fun o_2(kind: Int, cancelable: Boolean): DialogProperties =
    DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable, usePlatformDefaultWidth = false)
