/*
 * Shows the change-of-destination page: a toolbar header, an image spaced down by screen height,
 * and a form below it. The form's contract number is held in mutable Compose state seeded from the
 * constructor value, so edits survive recomposition. The view model and state updater are taken
 * from Koin's global container the first time each is read, not at construction. Header supplies a
 * round tappable icon that opens OrderScreen kind 2 through Navigator.
 */
package app.destination.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.layout.ScreenHeader
import app.ui.layout.ScreenToolbar
import app.ui.metrics.ScreenMetrics
import contract.ScreenState
import app.estimate.ui.BaseEstimateScreen
import app.estimate.ui.Navigator
import app.order.OrderScreen
import app.feedback.FeedbackViewModel
import app.feedback.StateUpdater
import app.generated.resources.Res
import app.generated.resources.change_destination_image
import app.generated.resources.header_icon
import app.screen.Screen
import org.jetbrains.compose.resources.painterResource
import org.koin.core.context.GlobalContext

class ChangeDestinationScreen(val tackNumber: String) : BaseEstimateScreen(), Screen {

    override val title: String get() = "تغییر مقصد"

    /** The form's contract number (ScreenContent kind 4), at first the one the page is opened for. */
    val contractNumber = mutableStateOf(tackNumber)

    /**
     * Resolved once, on first read, under a lock; Koin's global context must already be started by
     * then, otherwise GlobalContext.get() throws.
     */
    override val viewModel: FeedbackViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<FeedbackViewModel>()
    }

    /**
     * Resolved the same way as viewModel, once on first access.
     */
    override val effectHandler: StateUpdater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<StateUpdater>()
    }

    @Composable
    override fun Content(state: ScreenState) {
        // The frame draws Header() above; the title's toolbar comes before the image column, as on
        // SupportScreen's tracking page.
        ScreenHeader { ScreenToolbar(this@ChangeDestinationScreen) }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(Res.drawable.change_destination_image),
                contentDescription = null,
                modifier = Modifier.padding(top = (ScreenMetrics.size.value.height / 15)).size(100.dp),
                contentScale = ContentScale.Fit
            )
            // The form receives this screen instance, which holds contractNumber.
            Column(Modifier.padding(16.dp)) { DestinationForm(this@ChangeDestinationScreen) }
        }
    }

    /** The header's icon opens the account's change of destination requests (OrderScreen kind 2). */
    @Composable
    override fun Header() {
        // clip comes before clickable so the press ripple is drawn inside the circle rather than
        // the full box.
        Box(
            modifier = Modifier.height(56.dp).clip(CircleShape).clickable { Navigator.navigate(OrderScreen(2), false, 3) },
        ) {
            Icon(
                painter = painterResource(Res.drawable.header_icon),
                // The placeholder art has no word of its own; this one names the list it opens.
                contentDescription = "لیست درخواست های تغییر مقصد",
                modifier = Modifier.padding(16.dp)
            )
        }
    }

}
