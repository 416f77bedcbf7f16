/*
 * Renders the package picker in the mode that shows a size-limit warning. The hint draws a centred
 * warning in the error colour. The list offers only package types flagged for package support.
 * Both render methods cast their arguments to the parcel editor types, so they work only with
 * ParcelEditorViewModel and ParcelScreenState. Picking a suggestion sends two events in order:
 * first SelectPackageEvent with the suggestion, then SetPackageEvent with the matching package
 * type item.
 */
package renlerel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import P0.h
import app.parcel2.ParcelEditorViewModel
import app.parcel2.ParcelScreenState
import app.parcel2.SelectPackageEvent
import app.parcel2.SetPackageEvent
import app.sheet.SuggestObject
import ui.components.StateStore
import contract.ScreenState
import ui.search.DrawSearchFieldPH

/**
 * نمایش متن راهنما یا انتخاب بسته در حالت هاینت.
 */

class PackageSelectionHintContent : PackageSelectionContent {

    @Composable
    override fun renderHintText(state: ScreenState, viewModel: StateStore) {
        val parcelState = state as ParcelScreenState
        val parcelViewModel = viewModel as ParcelEditorViewModel

        // This runs once when the hint enters composition, resetting the chosen package to null.
        LaunchedEffect(Unit) {
            parcelViewModel.sendEvent(SetPackageEvent(null))
        }
        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "\"بسته\u200cهایی که ابعاد آن\u200cها خارج از محدوده مجاز باشد، جمع\u200cآوری نخواهند شد.\"",
                color = MaterialTheme.colorScheme.error,
                fontWeight = FontWeight.h,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    override fun renderPackageList(state: ScreenState, viewModel: StateStore) {
        val parcelState = state as ParcelScreenState
        val parcelViewModel = viewModel as ParcelEditorViewModel

        // Nothing is drawn until packageTypeResult in formData is non-null.
        val listPackage = parcelViewModel.formData.addParcel.packageTypeResult
        // Only items whose packageSupport equals the string "1" are offered. A missing caption
        // falls back to a fixed label, and each id is parsed with toLong, which throws on
        // non-numeric text. The results are sorted by id in descending order, so ids 3, 7 and 5
        // appear as 7, 5, 3.
        listPackage?.let { packageTypes ->
            val listSugg =
                packageTypes.items.filter { it.packageSupport == "1" }.map { packageType ->
                    SuggestObject(
                        packageType.caption ?: "ثبت نشده",
                        packageType.id.toLong()
                    )
                }.sortedByDescending { v -> v.id }.toMutableList()
            // The field starts empty and gets parcelState.selectedPackageParcel as the current
            // selection.
            DrawSearchFieldPH(
                initialValue = "", hint = "بسته\u200cبندی مناسب را انتخاب کنید",

                suggestions = listSugg,
                selectedPrice = parcelState.selectedPackageParcel
            ) {
                parcelViewModel.sendEvent(SelectPackageEvent(it))
                // Finds the item again by comparing its string id with the suggestion's Long id
                // turned back into text; first throws if no item matches.
                val selectedItem =
                    packageTypes.items.first { v -> v.id == it.id.toString() }
                parcelViewModel.sendEvent(SetPackageEvent(selectedItem))
            }
        }
    }

}
