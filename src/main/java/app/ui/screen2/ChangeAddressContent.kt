/*
 * Holds two parts of the change-address screen, both driven by the secondary view model: a 240 dp
 * map centred on the model's latitude and longitude, and the resolved destination text above an
 * input for the address details.
 */
package app.ui.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.DestinationTypedEvent
import app.actions2.ScreenStateData
import app.input.AppInput
import app.picker.LocationPickerMap
import ui.components.dispatch

/** The new destination on the map; a tap asks again for the description of the point. */
@Composable
fun ComposeScreen.ChangeAddressActions() {
    val vm = secondaryViewModel
    Box(Modifier.fillMaxWidth().height(240.dp).padding(16.dp)) {
        // Any tap dispatches DestinationTypedEvent; the map's centre comes from the model's
        // latitude and longitude states as read during this composition.
        LocationPickerMap(vm.latitude.value, vm.longitude.value) { vm.dispatch(DestinationTypedEvent) }
    }
}

/** The new destination's description and the field for its details. */
@Composable
fun ComposeScreen.DestinationDetails(state: ScreenStateData) {
    Column(Modifier.fillMaxWidth()) {
        // Shows empty text until the server's description (responseDestination) is set.
        Text(state.responseDestination ?: "")
        // The input edits the model's destinationText state directly.
        AppInput(secondaryViewModel.destinationText, "جزئیات آدرس")
    }
}
