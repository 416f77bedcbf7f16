/*
 * One object serves as two function types, whatever its kind. Called with a LazyListScope, it adds
 * the locker cards; called with no argument, it confirms the choice. The cards and the confirm
 * button share selectedState, so a click writes it and a later confirm reads it. The optional
 * latitude and longitude states let the same click move the map.
 */
package app.action

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen
import app.mapping.Checkout2Events
import app.order2.LockerResult

/**
 * The locker sheet's callbacks, by kind: 2 is the content of its locker list (one card per locker
 * of the factor's list; a click selects the locker and moves the map to it), 11 its confirm
 * button (sends the locker selected at the moment of the click).
 */
class ScreenStateLambda(
    val screen: AddressScreen,
    val selectedState: MutableState<Any?>,
    val latitudeState: MutableState<Any?>?,
    val longitudeState: MutableState<Any?>?,
    val kind: Int,
) : (Any?) -> Any?, () -> Any? {

    /**
     * For callers that track no coordinates: with both left null, a card click only changes the
     * selection.
     */
    constructor(screen: AddressScreen, kind: Int, selectedState: MutableState<Any?>) : this(screen, selectedState, null, null, kind)

    override fun invoke(): Any? {
        // Reads the selection at the moment of the click; with nothing picked, it sends
        // SelectedLocker(null).
        screen.eventHandler(Checkout2Events.SelectedLocker(selectedState.value as LockerResult?))
        return Unit
    }

    override fun invoke(p: Any?): Any? {
        // A missing list or lockers field gives an empty list, so no cards are added.
        val lockers = screen.getUserModel().factor.listLockers?.lockers ?: emptyList<LockerResult>()
        (p as LazyListScope).items(lockers.size) { index -> LockerItem(lockers[index]) }
        return Unit
    }

    /** One locker: its name and address; the selected one has the accent border. */
    @Composable
    private fun LockerItem(locker: LockerResult) {
        // Reading the state here makes every card recompose when the selection changes, so only a
        // card equal to the selection keeps the primary border.
        val selected = selectedState.value == locker
        // The coordinates are written only when their states were given; ?. skips them otherwise.
        OutlinedCard(
            onClick = {
                selectedState.value = locker
                latitudeState?.value = locker.lat.toDouble()
                longitudeState?.value = locker.lon.toDouble()
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            border = BorderStroke(1.dp, if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline),
        ) {
            Column(Modifier.padding(16.dp)) {
                Text(locker.description, style = MaterialTheme.typography.titleSmall)
                Spacer(Modifier.height(8.dp))
                // The address is capped at three lines.
                Text(locker.address, maxLines = 3, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
