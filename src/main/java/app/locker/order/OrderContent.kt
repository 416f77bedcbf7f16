/*
 * Renders the change-to-a-locker screen from its state, and gives OrderViewModel a helper that
 * launches suspend blocks. The screen shows the loaded order's track number, receiver and
 * destination, then lists the lockers. Tapping a locker sends SelectLocker with that locker's id
 * to the screen's view model. runAction launches the block and passes it the launched coroutine's
 * own scope.
 */
package app.locker.order

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.StateStore

// The change to a locker's content (ChangeLockerScreen), found nowhere in the tree: written from
// its state (the order found, the lockers) and its event (SelectLocker), in plain Compose.

/** The order being moved, then the lockers; a tap on one moves the order there (SelectLocker). */
@Composable
fun ChangeLockerScreen.OrderContent(state: State) {
    val order = state.responseGetOrderToLocker
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // The order's details appear only after the order has loaded; before that, only the list
        // area is drawn.
        if (order != null) {
            Text("شماره قرارداد: ${order.trackNumber}")
            Text("گیرنده: ${order.receiverName} ${order.receiverLastName}")
            Text("مقصد: ${order.destinationCityDescription}، ${order.destinationText}")
        }
        // A null list response and an empty list both give no rows and no heading, so the heading
        // never appears above an empty list.
        val lockers = state.listLockers?.lockers.orEmpty()
        if (lockers.isNotEmpty()) {
            Text("لاکر مقصد را انتخاب کنید", Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
        }
        LazyColumn {
            // Each row is one locker. clickable comes before padding, so the touch area includes
            // the row's vertical padding.
            items(lockers) { locker ->
                Column(Modifier.fillMaxWidth().clickable { viewModel.onEvent(SelectLocker(locker.id)) }.padding(vertical = 12.dp)) {
                    Text(locker.description)
                    Text(locker.address, style = MaterialTheme.typography.bodySmall)
                }
                HorizontalDivider()
            }
        }
    }
}

/** Runs one of the view model's blocks (FetchLockersAction, ActionCoroutine) in its scope. */
internal fun OrderViewModel.runAction(block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) = launch { block(this) }
