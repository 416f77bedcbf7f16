/*
 * Builds the card content for the register screen as a lambda run inside a
 * BoxWithConstraintsScope. A warning line in the error colour sits above a bordered card. The card
 * holds a map centred on the customer's coordinates, shown only when the session holder has a map
 * controller. CardOverlay is the Box's last child, so it is drawn on top of the card.
 */
package app.register.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout.AddressScreen
import app.session.SessionHolder as AppGlobals
import app.map.MapViewComposableAlt
import app.ui.card.UIBorderCard
import app.ui.common.VerticalSpacer
import app.ui.map.MapController
import ui.components.CardOverlay

fun CardContentLambda(
    viewModel: AddressScreen,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    Column(
        modifier = androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f),
        verticalArrangement = w.j_2.c,
        horizontalAlignment = c0.b_2.n,
    ) {
        Text(
            text = "حداکثر فاصله مجاز از لوکیشن شما 150 متر می\u200cباشد.",
            color = MaterialTheme.colorScheme.error,
        )
        VerticalSpacer(16)
        Box(contentAlignment = c0.b_2.e) {
            UIBorderCard(modifier = androidx.compose.foundation.layout.c_2.b) {
                // With no controller in the session settings, the card is left empty and no map is
                // built.
                val mapController: MapController? = AppGlobals.settings
                if (mapController != null) {
                    // Latitude and longitude are read from getCustomerModel on every composition
                    // of the card, so the map follows the model's current values.
                    val latitude = viewModel.getCustomerModel().latitude.value
                    val longitude = viewModel.getCustomerModel().longitude.value
                    MapViewComposableAlt(latitude, longitude).MapContent()
                }
            }
            CardOverlay()
        }
    }
}
