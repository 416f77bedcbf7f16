// The receiver's save as a contact (AddressScreen flow type 10): "ذخیره گیرنده" (ContactFormAction 0)
// checks the form and sets uiDisabledField; this dialog asks the contact's name (parcelIdField,
// FieldUpdater's kinds above 4) and sends ContactEvent.Update, which saves it.
package app.contact.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen
import app.checkout2.ActionButton
import app.contact4.NameDialog
import app.ui.input.textField

/** Shows the name dialog while the form's uiDisabledField is set; closed any way, it clears it. */
@Composable
fun ReceiverNameDialog(screen: AddressScreen) {
    val model = screen.getPaymentModel()
    // Shown while uiDisabledField is true; NameDialog calls the lambda on close, which drops the
    // flag back to false.
    NameDialog(model.uiDisabledField.value, { model.uiDisabledField.value = false }) {
        // Remembered per screen, so the field keeps the same change callback across
        // recompositions; kind 5 writes the typed name into parcelIdField.
        val setName = remember(screen) { FieldUpdater(screen, 5) }
        Column(Modifier.padding(16.dp)) {
            Text("ذخیره گیرنده", style = MaterialTheme.typography.titleMedium)
            textField(model.parcelIdField.value, text = model.parcelIdField.value.name, label = "نام مخاطب", placeholderText = "نام مخاطب را وارد کنید", onValueChange = setName)
            // Update saves the contact under the name held in parcelIdField; this button does not
            // close the dialog itself.
            ActionButton("ذخیره", Modifier.padding(top = 16.dp), onClick = { screen.eventHandler(ContactEvent.Update) })
        }
    }
}
