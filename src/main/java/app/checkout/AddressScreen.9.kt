/*
 * Renders the checkout screen's bottom action area, choosing one of three button layouts from the
 * constructor's order value, and shows generic placeholder content while the screen is in its
 * placeholder state. Each click handler is built from the screen itself and remembered per screen
 * instance, so recomposition reuses the same handler.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import contact.ActionRunner
import app.checkout2.ActionButton
import app.citysearch.state.StateSearchAction
import app.contact.ui.ContactFormAction
import app.contact3.EditContactAction
import app.contact2.MapActionDispatcher
import app.envelope.CallbackInvoker
import app.estimate.ui.BaseEstimateScreen
import app.history.HistoryAction
import app.mapping.ClickAction
import app.contact4.ButtonClickAction
import app.ui.components.ShowDialogAction
import ui.components.SecondaryButton
import ui.components.showClickableItem
import ui.core.Renderable
import ui.icons.rememberIcon
import ui.metrics.LineMetrics
import ui.placeholder.HorizontalSpace
import ui.placeholder.PlaceholderContent
import ui.profile.ProfileAction
import ui.theme.Divider
import ui.theme.LocalColorScheme
import ui.screen.Screen

// Bottom action bar; [order] selects which variant is rendered.
class AddressScreen(
    val order: Int,
    val orderRequest: Any
) : BaseEstimateScreen(), Screen, Renderable {

    @Composable
    override fun renderSection() {
        // Captured because inside the Column content lambda `this` is the ColumnScope receiver,
        // not the screen, and the handlers and remember keys need the screen.
        val screen = this
        // Any order other than 1, 2 or 11 renders nothing, because there is no else branch.
        when (order) {
            // Order 1 gives a full-width, surface-coloured column with a divider above a
            // zero-elevation button whose click runs ActionRunner with code 1.
            1 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    ActionButton(
                        text = "ثبت سفارش",
                        modifier = Modifier.padding(16.dp),
                        icon = rememberIcon(LineMetrics.primaryActionIcon()),
                        elevation = 0.dp,
                        onClick = remember(screen) { ActionRunner(1, screen) }
                    )
                }
            }
            // Order 2 gives the button alone, with no divider or background and the button's
            // default elevation, and its click runs ActionRunner with code 9.
            2 -> {
                ActionButton(
                    text = "تایید",
                    modifier = Modifier.padding(16.dp),
                    icon = rememberIcon(LineMetrics.confirmIcon()),
                    onClick = remember(screen) { ActionRunner(9, screen) }
                )
            }
            // Order 11 repeats the order 1 layout but uses its own label, and its click goes to
            // HistoryAction with 0 instead of ActionRunner.
            11 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)
                ) {
                    Divider()
                    ActionButton(
                        text = "ثبت بسته",
                        modifier = Modifier.padding(16.dp),
                        icon = rememberIcon(LineMetrics.primaryActionIcon()),
                        elevation = 0.dp,
                        onClick = remember(screen) { HistoryAction(screen, 0) }
                    )
                }
            }
        }
    }

    @Composable
    override fun renderPlaceholder() {
        // The placeholder takes no input from order or orderRequest.
        PlaceholderContent()
    }

}
