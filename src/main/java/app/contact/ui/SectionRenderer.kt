/*
 * Builds Compose sections for the checkout screen that read the payment model and report user
 * actions back through the screen's event handler.
 */
package app.contact.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen as BaseCheckoutScreen
import app.ui.map.MapHolder as ComposeHelpers
import app.ui.card.UIBorderCard

class SectionRenderer(
    val screen: BaseCheckoutScreen,
) {
    /**
     * Draws nothing when no map controller is set; otherwise centers the map on the model's
     * coordinates and sends Reset from the map callback.
     */
    val mapSection: @Composable ColumnScope.() -> Unit = {
        val mapController = ComposeHelpers.mapController
        if (mapController != null) {
            mapController.showMap(
                screen.getPaymentModel().latitudeField.doubleValue,
                screen.getPaymentModel().longitudeField.doubleValue,
            ) { screen.eventHandler(ContactEvent.Reset) }
        }
    }

    /**
     * Tapping the card sends Init, which refills the name and phone fields from the session
     * profile.
     */
    val citySection: @Composable LazyItemScope.() -> Unit = {
        UIBorderCard(
            Modifier,
            borderWidth = 3.dp,
            onClick = { screen.eventHandler(ContactEvent.Init) },
            content = ItemRenderer.selfReceiverContent,
        )
    }
}
