/*
 * Draws the second receiver's radio list and, for any type other than MY_SELF, the form that asks
 * for that type's details. Picking a row writes the type into the customer model and, for the
 * other types, sets showDialogInsertInfo. The form then runs inside key(chosen) and watches
 * SuggestDialogState until its own dialog stops being current, then clears the flag. Leaving
 * composition dismisses the dialog only if it is still the current one.
 */
package app.contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messaging2.MessagingUtils
import app.checkout.AddressScreen
import app.sheet.SuggestDialogState
import contact.ContactType
import contract.ScreenState
import kotlinx.coroutines.flow.first

/**
 * The order's second receiver (AddressScreen flow type 3): who takes the parcel. "Myself" is saved
 * by the bar's button; any other type opens its form (MessagingUtils.RegistrationUpdater), whose
 * button saves it, and the form closes once saved or dismissed.
 */
@Composable
fun SecondReceiverForm(screen: AddressScreen, state: ScreenState) {
    val model = screen.getCustomerModel()
    val chosen = model.contactType.value
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        ContactType.entries.forEach { type ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = type == chosen) {
                    model.contactType.value = type
                    // Picking MY_SELF leaves the flag untouched; the check below still hides the
                    // form for it.
                    if (type != ContactType.MY_SELF) model.setState { (this as State).copy(showDialogInsertInfo = true) }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = type == chosen, onClick = null)
                Text(type.title, Modifier.padding(8.dp))
            }
        }
    }
    if (!(state as State).showDialogInsertInfo || chosen == ContactType.MY_SELF) return
    // Keyed on the type, so switching types drops the old remembered dialog and its effects and
    // starts fresh ones.
    key(chosen) {
        MessagingUtils.RegistrationUpdater(screen, currentComposer, 0)
        // Captures whichever dialog is current when this key first composes; later recompositions
        // keep that same one.
        val dialog = remember { SuggestDialogState.current.value }
        LaunchedEffect(dialog) {
            // Suspends until another dialog, or none, is current, so both a save and a dismiss end
            // the wait.
            snapshotFlow { SuggestDialogState.current.value === dialog }.first { !it }
            model.setState { (this as State).copy(showDialogInsertInfo = false) }
        }
        DisposableEffect(dialog) {
            onDispose { if (SuggestDialogState.current.value === dialog) dialog?.dismiss() }
        }
    }
}
