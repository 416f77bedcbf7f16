/*
 * Renders the package picker in placeholder mode. No hint is drawn, and the list offers only
 * package types flagged for envelope support, in their original order. As in the hint mode,
 * picking a suggestion sends SelectPackageEvent first and then SetPackageEvent. A suggestion whose
 * id is 0 sets the package to null instead of looking it up.
 */
package renlerel

import androidx.compose.runtime.Composable
import app.parcel2.ParcelEditorViewModel
import app.parcel2.ParcelScreenState
import app.parcel2.SelectPackageEvent
import app.parcel2.SetPackageEvent
import app.sheet.SuggestObject
import ui.components.StateStore
import contract.ScreenState
import ui.search.DrawSearchFieldPH

/**
 * نمایش پلیسهولدر یا لیست انتخاب بسته در حالت Placeholder.
 */
class PackageSelectionPlaceholderContent : PackageSelectionContent {

    @Composable
    override fun renderHintText(state: ScreenState, viewModel: StateStore) {
        val parcelState = state as ParcelScreenState
        val parcelViewModel = viewModel as ParcelEditorViewModel

        // Nothing is rendered for the hint in this mode
    }

    @Composable
    override fun renderPackageList(state: ScreenState, viewModel: StateStore) {
        val parcelState = state as ParcelScreenState
        val parcelViewModel = viewModel as ParcelEditorViewModel

        val listPackage = parcelViewModel.formData.addParcel.packageTypeResult
        // Items are filtered on envelopSupport equal to "1" and not sorted. A missing caption gets
        // the same fixed fallback label, and each id is parsed with toLong, which throws on
        // non-numeric text.
        listPackage?.let { packageTypes ->
            val listSugg = packageTypes.items.filter { it.envelopSupport == "1" }.map { packageType ->
                SuggestObject(
                    packageType.caption ?: "ثبت نشده",
                    packageType.id.toLong()
                )
            }.toMutableList()

            DrawSearchFieldPH(
                initialValue = "",
                hint = "بسته\u200cبندی مناسب را انتخاب کنید",

                suggestions = listSugg,
                selectedPrice = parcelState.selectedPackageParcel

            ) {
                parcelViewModel.sendEvent(SelectPackageEvent(it))
                // The id 0 is handled before the lookup, so first is only used for other ids, and
                // it throws if none of the items matches.
                if (it.id.toInt() == 0)
                    parcelViewModel.sendEvent(SetPackageEvent(null))
                else {
                    val selectedItem =
                        packageTypes.items.first { v -> v.id == it.id.toString() }
                    parcelViewModel.sendEvent(
                        SetPackageEvent(
                            selectedItem
                        )
                    )
                }
            }
        }
    }
}
