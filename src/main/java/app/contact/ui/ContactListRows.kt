/*
 * Handles one saved contact in the order form's list. ContactRow draws it as a bordered card, and
 * ContactClick, passed in as its onClick, sends the picked contact to the form's view model. Both
 * take the item as Any and cast it to ContactResult, so the list must hold only ContactResult
 * items.
 */
package app.contact.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contact4.SelectSender
import app.ui.card.UIBorderCard
import contact2.ContactResult
import ui.components.StateStore

/**
 * A saved contact picked from the order form's list (DestinationListLambda), sent to the form's
 * view model: kind 0 makes it the receiver (flow 10), any other kind the sender (flow 12).
 */
class ContactClick(private val viewModel: StateStore, private val item: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.sendEvent(SelectReceiver(item as ContactResult))
            else -> viewModel.sendEvent(SelectSender(item as ContactResult))
        }
    }
}

/** One saved contact in the order form's list: its name, city and address, and mobile. */
@Composable
fun ContactRow(item: Any, onClick: () -> Unit) {
    val contact = item as ContactResult
    UIBorderCard(Modifier.fillMaxWidth(), onClick = onClick) {
        Column(Modifier.padding(16.dp)) {
            // displayName wins; otherwise name and last name are joined by a space with nulls
            // dropped, so a lone name stands by itself and with neither the title is empty.
            Text(contact.displayName ?: listOfNotNull(contact.name, contact.lastName).joinToString(" "), style = MaterialTheme.typography.titleMedium)
            Text(listOfNotNull(contact.cityName, contact.text).joinToString(" - "))
            contact.cellNumber?.let { Text(it) }
        }
    }
}
