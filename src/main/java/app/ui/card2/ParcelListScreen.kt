/*
 * Shows the list of parcels in the order flow, with per-parcel cards, an add button and a
 * next-step button. The viewModel and effectHandler come lazily from Koin; the base
 * ServiceListScreen renders items(), Item, Header, Content and Footer. All list decisions read
 * viewModel.parcels, the snapshot list the view model keeps in sync with screenData. An empty list
 * pushes the user away: onResume navigates back, and refreshItemCount opens ParcelScreen to add
 * one. Next sends ParcelAddEvent, which validates the parcels and starts the inquiry.
 */
package app.ui.card2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.estimate.ui.ServiceListScreen
import app.estimate.ui.show
import parcel.address.AddressType as OrderInquiryKind
import app.order.model.ParcelModel
import app.parcel2.ParcelScreen
import app.pipeline.Screen
import org.koin.core.component.KoinComponent as Identifiable
import app.ui.components.PrimaryButton
import app.ui.components.ContentCard
import app.estimate.ui.TitleBar as ShowBanner
import app.ui.common.VerticalSpacer as VerticalSpace
import app.session.SessionHolder
import app.ui.steps.OrderStepsHeader
import app.ui4.AddParcelIcon
import org.koin.java.KoinJavaComponent
import ui.components.EffectHandler
import ui.components.IconTextButton
import ui.components.navigateBack

class ParcelListScreen : ServiceListScreen<ParcelScreenState>(), Screen, Identifiable {

    /**
     * SYNCHRONIZED lazy resolution makes concurrent first accesses get the same Koin instance.
     */
    override val viewModel: ParcelViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get<ParcelViewModel>(ParcelViewModel::class.java)
    }

    override val effectHandler: EffectHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get<ParcelEffectHandler>(ParcelEffectHandler::class.java)
    }

    init {
        // The safe call skips reporting when no settings are held.
        SessionHolder.settings?.reportEvent("Show Parcels Insert OrderInquiryRequestItem")
    }

    override val title: String
        get() = "ثبت سفارش"

    @Composable
    override fun BottomBar() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
        ) {
            HorizontalDivider()
            // The button stays disabled until at least one parcel exists, so ParcelAddEvent is
            // never sent for an empty list from here.
            PrimaryButton(
                text = "مرحله بعد",
                modifier = Modifier.padding(16.dp),
                enabled = viewModel.parcels.isNotEmpty(),
                elevation = 0.dp,
                onClick = { viewModel.sendEvent(ParcelAddEvent) },
            )
        }
    }

    @Composable
    override fun Header() {
        ShowBanner(title)
    }

    @Composable
    override fun Content(state: ParcelScreenState) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            // The step header is driven by the same shared screenData the view model mutates.
            OrderStepsHeader(viewModel.screenData)
            VerticalSpace(32)
            Text(
                text = "لیست بسته\u200cهای شما",
                style = MaterialTheme.typography.headlineMedium,
            )
            VerticalSpace(16)
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty list sends the user back on resume, for example after the last parcel was
        // removed elsewhere.
        if (viewModel.parcels.isEmpty()) navigateBack()
    }

    override fun onRefresh() {
        // This marks the shared flow state as adding a parcel; ParcelScreen reads the same
        // screenData.
        viewModel.screenData.addressType = OrderInquiryKind.INSERT_PARCEL
    }

    override fun refreshItemCount() {
        // An empty list opens the add-parcel screen with both arguments null.
        if (viewModel.parcels.isEmpty()) ParcelScreen(null, null).show()
    }

    @Composable
    override fun Footer(state: ParcelScreenState) {
        // The add button is only offered while fewer than ten parcels are listed
        if (viewModel.parcels.size < 10) {
            // The add button appears only below ten parcels; at exactly ten it disappears, along
            // with this spacer.
            VerticalSpace(32)
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                IconTextButton(
                    text = "افزودن بسته",
                    modifier = Modifier.width(160.dp),
                    icon = rememberVectorPainter(AddParcelIcon),
                    onClick = { ParcelScreen(null, null).show() },
                )
            }
        }
        // A fixed 120dp spacer is always added at the end of the list, whatever the parcel count.
        VerticalSpace(120)
    }

    @Composable
    override fun Item(state: ParcelScreenState, index: Int, item: Any) {
        // This assumes every item came from items(), which only yields ParcelModel values.
        val parcel = item as ParcelModel
        ContentCard(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Removal in the view model goes by the parcel object, so the first equal entry is
            // removed whatever the index is.
            ParcelItem(
                index = index,
                parcel = parcel,
                onRemove = { viewModel.sendEvent(RemoveParcelEvent(index, parcel)) },
            )
        }
    }

    override fun items(state: ParcelScreenState): List<Any> {
        // A copy is returned, so the base list does not change under the renderer while events
        // edit parcels.
        return viewModel.parcels.toMutableList()
    }

}
