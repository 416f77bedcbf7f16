package app.contact.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.BaseCheckoutScreen
import app.compose.ComposeHelpers
import app.ui.card.UIBorderCard

class SectionRenderer(
    val screen: BaseCheckoutScreen,
) {
    /**
     * Draws nothing when no map controller exists; otherwise the map opens at the view model's
     * current coordinates and reports center changes to the screen.
     */
    val mapSection: @Composable ColumnScope.() -> Unit = {
        val mapController = ComposeHelpers.mapController
        if (mapController != null) {
            mapController.showMap(
                screen.viewModel.latitudeField.doubleValue,
                screen.viewModel.longitudeField.doubleValue,
            ) { screen.onMapCenterChanged() }
        }
    }

    /**
     * A bordered card whose click hands city selection to the screen.
     */
    val citySection: @Composable LazyItemScope.() -> Unit = {
        UIBorderCard(
            Modifier,
            borderWidth = 3.dp,
            onClick = { screen.onSelectCityClick() },
            content = ContactSectionContent.selectCity,
        )
    }
}
