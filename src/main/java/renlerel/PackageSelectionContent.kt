/*
 * Both composable methods receive the same current ScreenState and StateStore; an implementation
 * decides what each part draws for the package kind it stands for.
 */
package renlerel

import androidx.compose.runtime.Composable
import contract.ScreenState
import ui.components.StateStore

/**
 * What the parcel screen shows for the package kind picked (package or envelope): a hint when no
 * packing is needed, else the list of packings to choose from.
 */
interface PackageSelectionContent {
    @Composable
    fun renderHintText(state: ScreenState, viewModel: StateStore)

    @Composable
    fun renderPackageList(state: ScreenState, viewModel: StateStore)
}
