/*
 * Holds a dialog's texts and confirm action, and shows the dialog in one of two ways. Until Host
 * has composed, show hands a new SuggestDialog copies of the texts. Once Host has composed, show
 * only flips a state flag, and Host reads that flag to draw a Compose Dialog around its content.
 * Host must therefore compose before show for the second path, because Host is what sets hosted.
 */
package dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.sheet.SuggestDialog
import app.sheet.SuggestDialogState

/**
 * OrderScreen's dialog, written from its calls: a message dialog shown through the app's
 * SuggestDialog (confirm as its label, dismiss as its hint), or, with Host, a dialog around the
 * content given there.
 */
class AppDialog {
    var title: String? = null
    var message: String? = null
    var confirmText: String? = null
    var dismissText: String? = null
    var cancelable: Boolean = true
    /**
     * Called from the SuggestDialog's dismiss action.
     */
    private var onConfirm: () -> Unit = {}
    /**
     * Set by Host; once it is true, show never builds a SuggestDialog again.
     */
    private var hosted = false
    /**
     * This is Compose state, so Host recomposes when show sets it.
     */
    private val visible = mutableStateOf(false)

    fun setSubtitle(subtitle: String) {
        message = subtitle
    }

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    fun show() {
        if (hosted) {
            visible.value = true
            return
        }
        // OrderScreen shows it while composing, on each pass: the same dialog already up stays.
        val current = SuggestDialogState.current.value
        // Matching the title and message against the current SuggestDialog keeps a new dialog from
        // stacking on every recomposition.
        if (current != null && current.title == title && current.message == message) return
        val dialog = SuggestDialog()
        dialog.title = title
        dialog.message = message
        dialog.label = confirmText
        dialog.hint = dismissText
        dialog.cancelable = cancelable
        dialog.onDismissAction = { onConfirm() }
        dialog.show()
    }

    @Composable
    fun Host(padding: Dp, content: @Composable () -> Unit) {
        hosted = true
        if (visible.value) {
            // When the dialog is not cancelable, back presses, outside taps and dismiss requests
            // all leave it visible.
            Dialog(onDismissRequest = { if (cancelable) visible.value = false }, properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable)) {
                Surface { Box(Modifier.padding(padding)) { content() } }
            }
        }
    }
}
