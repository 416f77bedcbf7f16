package holder

import androidx.compose.ui.platform.SoftwareKeyboardController

/** The soft keyboard controller of the screen on show; showing a dialog hides the keyboard. */
object SecretKeyHolder {
    @JvmField
    var controller: SoftwareKeyboardController? = null
}

/** SoftwareKeyboardController.hide under its shortened name. */
fun SoftwareKeyboardController.l() = hide()
