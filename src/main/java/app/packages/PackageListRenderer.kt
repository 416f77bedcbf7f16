package app.packages

import androidx.compose.runtime.Composable
import app.sheet.SuggestObject
import app.ui.components.AlmeLinViewModel
import app.ui.components.OrderState
import contract.ScreenState
import renlerel.PackageSelectionContent
import ui.components.StateStore
import ui.search.DrawSearchFieldPH

/**
 * The favourite parcel edit's envelope kind (AddressScreen type 13): no notice, and the packings an
 * envelope may take (envelopSupport "1"), kept in their original order.
 */
class PackageListRenderer : PackageSelectionContent {

    /** This section has no top content. */
    @Composable
    override fun renderHintText(state: ScreenState, viewModel: StateStore) {
    }

    @Composable
    override fun renderPackageList(state: ScreenState, viewModel: StateStore) {
        state as OrderState
        viewModel as AlmeLinViewModel
        // A null package list renders nothing.
        val packages = state.packageTypeResponse ?: return
        // toLong throws on an id that is not numeric. A missing caption gets a fixed label.
        val options = packages.items.filter { it.envelopSupport == "1" }
            .map { SuggestObject(it.caption ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647", it.id.toLong()) }
        DrawSearchFieldPH(
            "", "\u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0645\u0646\u0627\u0633\u0628 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
            options, state.selectedPackageParcel, PackageSelectionAction(viewModel, packages, 0)
        )
    }
}
