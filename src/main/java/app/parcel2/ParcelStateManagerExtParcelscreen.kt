/*
 * Reads and draws what a ParcelStateManager holds. The two drawing functions hand the held
 * PackageSelectionContent's package list or hint to the given composer. They draw nothing when the
 * value is null or of another type.
 */
package app.parcel2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.parcel2.state.ParcelStateManager
import contract.ScreenState
import renlerel.PackageSelectionContent
import ui.components.StateStore

/** The selection content the parcel screen shows (PackageSelectionHintContent or ...PlaceholderContent). */
fun ParcelStateManager.selectedContent(): Any? = value

/** With packing needed: the held content's package list, drawn through the composer it is handed. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ParcelStateManager.ExpandedContent(state: ScreenState, viewModel: StateStore, composer: Composer, changed: Int) {
    // A null value, or a value of any other type, returns at once and nothing is drawn.
    val content = value as? PackageSelectionContent ?: return
    // The screen state and store are passed unchanged to the content's own renderer.
    val c: @Composable () -> Unit = { content.renderPackageList(state, viewModel) }
    (c as (Composer, Int) -> Unit)(composer, 0)
}

/** Without packing: the held content's hint, drawn through the composer it is handed. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ParcelStateManager.CollapsedContent(state: ScreenState, viewModel: StateStore, composer: Composer, changed: Int) {
    val content = value as? PackageSelectionContent ?: return
    val c: @Composable () -> Unit = { content.renderHintText(state, viewModel) }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
