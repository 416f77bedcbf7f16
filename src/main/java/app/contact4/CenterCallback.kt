/*
 * Turns the sender form's card taps into events and adapts MapController.showMap to content
 * lambdas that receive a Composer.
 */
package app.contact4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.checkout.AddressScreen
import app.ui.map.MapController

/**
 * The sender form's card callbacks (CardContentLambda): kind 4 is its map's, whose point changed,
 * so the point's address is asked for again (ScreenClosed); kind 5 its own-details card, which
 * fills the name and mobile from the profile (OriginSelected).
 */
class CenterCallback(private val scope: AddressScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind other than 4, not only 5, sends OriginSelected.
            4 -> scope.eventHandler(ScreenClosed)
            else -> scope.eventHandler(OriginSelected)
        }
    }
}

/** MapController.showMap for the composer-style content lambdas. */
@Suppress("UNCHECKED_CAST")
internal fun MapController.showMap(centerLat: Double, centerLng: Double, onClick: () -> Any?, composer: Composer) {
    val c: @Composable () -> Unit = { showMap(centerLat, centerLng) { onClick() } }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
