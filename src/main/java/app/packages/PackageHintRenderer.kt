package app.packages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sheet.SuggestObject
import app.ui.components.AlmeLinViewModel
import app.ui.components.ChangeTypeText
import app.ui.components.OrderState
import contract.ScreenState
import renlerel.PackageSelectionContent
import ui.components.StateStore
import ui.search.DrawSearchFieldPH

/**
 * The favourite parcel edit's package kind (AddressScreen type 13): without packing a notice, with
 * packing the packings a package may take (packageSupport "1"), highest id first.
 */
class PackageHintRenderer : PackageSelectionContent {

    @Composable
    override fun renderHintText(state: ScreenState, viewModel: StateStore) {
        viewModel as AlmeLinViewModel
        // This clears the description on every composition of the top content, not only once.
        viewModel.onEvent(ChangeTypeText(null))
        // The notice column gets 24 units of top padding only.
        Column(Modifier.padding(top = 24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                "\"\u0628\u0633\u062a\u0647\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0627\u0628\u0639\u0627\u062f \u0622\u0646\u200c\u0647\u0627 \u062e\u0627\u0631\u062c \u0627\u0632 \u0645\u062d\u062f\u0648\u062f\u0647 \u0645\u062c\u0627\u0632 \u0628\u0627\u0634\u062f\u060c \u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc \u0646\u062e\u0648\u0627\u0647\u0646\u062f \u0634\u062f.\"",
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    override fun renderPackageList(state: ScreenState, viewModel: StateStore) {
        state as OrderState
        viewModel as AlmeLinViewModel
        val packages = state.packageTypeResponse ?: return
        // toLong throws on an id that is not numeric. A missing caption gets a fixed label.
        val options = packages.items.filter { it.packageSupport == "1" }
            .map { SuggestObject(it.caption ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647", it.id.toLong()) }
            .sortedByDescending { it.id }
        // Variant 1 always performs the lookup, so the chosen id must be in the list.
        DrawSearchFieldPH(
            "", "\u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0645\u0646\u0627\u0633\u0628 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
            options, state.selectedPackageParcel, PackageSelectionAction(viewModel, packages, 1)
        )
    }
}
