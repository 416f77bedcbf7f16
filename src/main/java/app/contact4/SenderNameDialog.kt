// The sender's save as a contact (AddressScreen flow type 12): "ذخیره فرستنده" (ButtonClickAction 1)
// checks the form and sets dialogState; this dialog, in the screen stack's dialog (SuggestDialog),
// asks the contact's name and sends OrderEvent, which saves it (SuccessInsertContact dismisses it).
package app.contact4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen
import app.checkout2.ActionButton
import app.sheet.SuggestDialog
import app.sheet.SuggestDialogState
import app.ui.input.textField
import kotlinx.coroutines.flow.first

/** Shows the name dialog while the report model's dialogState is set; closed any way, it clears it (ButtonClickAction 8). */
@Composable
fun SenderNameDialog(screen: AddressScreen) =
    NameDialog(screen.getReportModel().dialogState.value, ButtonClickAction(screen, 8)) { SenderName(screen) }

/** Shows [body] in the screen stack's dialog while [shown]; closed any way, it calls [onClose]. */
@Composable
fun NameDialog(shown: Boolean, onClose: () -> Any?, body: @Composable () -> Unit) {
    // Nothing is composed while hidden; when shown turns false the block leaves composition, and
    // the DisposableEffect below dismisses the dialog.
    if (!shown) return
    // Remembered only while shown, so each showing builds a new SuggestDialog.
    val dialog = remember { SuggestDialog() }
    // The body is passed on as a (Composer, Int) function, called with the composer the wrapper
    // receives and 0 flags.
    dialog.leadingIcon = Y.f.b(-1, { _: Any?, _: Any?, composer: Any?, _: Any? ->
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0) }, currentComposer)
    // Dismissing from the dialog itself also reports the close.
    dialog.onDismissAction = onClose
    LaunchedEffect(dialog) {
        dialog.show()
        // Waits until another dialog, or none, is current; whether the name was saved or the
        // dialog dismissed, onClose then clears the caller's flag.
        snapshotFlow { SuggestDialogState.current.value === dialog }.first { !it }
        onClose()
    }
    DisposableEffect(dialog) {
        // Dismisses only if this dialog is still current, so a dialog that replaced it stays open.
        onDispose { if (SuggestDialogState.current.value === dialog) dialog.dismiss() }
    }
}

/** The contact's name (StateSetterCallback's last kind: mapNameState) and its save. */
@Composable
private fun SenderName(screen: AddressScreen) {
    val model = screen.getReportModel()
    // Remembered per screen, so the field keeps one change callback; kind 8 writes the typed name
    // into mapNameState.
    val setName = remember(screen) { StateSetterCallback(screen, 8) }
    Column(Modifier.padding(16.dp)) {
        Text("ذخیره فرستنده", style = MaterialTheme.typography.titleMedium)
        textField(model.mapNameState.value, text = model.mapNameState.value.name, label = "نام مخاطب", placeholderText = "نام مخاطب را وارد کنید", onValueChange = { setName(it) })
        // OrderEvent saves the name held in mapNameState; this button does not close the dialog
        // itself.
        ActionButton("ذخیره", Modifier.padding(top = 16.dp), onClick = { screen.eventHandler(OrderEvent) })
    }
}
