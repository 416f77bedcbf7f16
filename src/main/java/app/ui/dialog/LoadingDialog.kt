/*
 * Shows a modal spinner on a rounded card filled with the theme's background colour, padded 24 dp
 * around the indicator.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.complaint.State
import app.complaint.SupportScreen

/** A progress dialog over the complaint screen while its view model loads; it can't be dismissed. */
@Composable
fun LoadingDialog(screen: SupportScreen, state: State) {
    // The dismiss handler is empty, so back presses and taps outside leave the dialog up. It goes
    // away only when the caller stops composing LoadingDialog.
    Dialog(onDismissRequest = {}) {
        Box(Modifier.background(MaterialTheme.colorScheme.background, RoundedCornerShape(12.dp)).padding(24.dp)) {
            CircularProgressIndicator()
        }
    }
}
