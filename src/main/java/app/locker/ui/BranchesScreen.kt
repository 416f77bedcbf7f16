/*
 * Shows the branches on a map above a scrollable list of their details. The view model and reducer
 * come lazily from Koin's global context, and the view model is created with parameter 0. The
 * screen draws only once the state holds branches. It then gives both the branches and any loaded
 * lockers to the map host and lists each branch's title, city with address, and phone numbers.
 */
package app.locker.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseEstimateScreen
import contract.ScreenState
import map.MapScreenHost
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import serializers.single.BrancheResult
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * The branches screen (app.actions2.NavigationAction 24 opens it as BranchesScreen(null)), written
 * from its callers: LockerViewModel in mode 0 loads the branches, StateReducer stores them, the map
 * (map.MapScreenHost) puts a marker on each, and the list shows each one's title, address and
 * phone numbers. selectedBranch is the one argument the caller passes; what it marks is not in the
 * tree.
 */
class BranchesScreen(val selectedBranch: BrancheResult?) : BaseEstimateScreen() {
    /**
     * Lazy, so Koin is asked only when viewModel is first read; 0 is passed to LockerViewModel as
     * its construction parameter.
     */
    private val model = lazy { GlobalContext.get().get<LockerViewModel> { parametersOf(0) } }
    private val handler = lazy { GlobalContext.get().get<StateReducer>() }

    override val viewModel: StateStore get() = model.value
    override val effectHandler: EffectHandler get() = handler.value

    // The other version's branches view model logs the screen under this title.
    override val title: String get() = "نمایندگی ها"

    /**
     * One map host per screen instance, created with the screen, so the map's state lasts as long
     * as the screen object does.
     */
    private val map = MapScreenHost()

    @Composable
    override fun Content(state: ScreenState) {
        // Until branches load, Content returns without drawing, so the screen stays blank instead
        // of showing an empty map. The cast requires the state to be a ViewState.
        val branches = (state as ViewState).allBranchesResponse ?: return
        // The branches go in as the map's routes (MapOverlayController's markers); mode 0 loads no
        // lockers.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The fixed height gives the map a bounded size inside the scrolling column, which
            // measures its children with unbounded height.
            Column(Modifier.fillMaxWidth().height(300.dp)) {
                map.MapContent(
                    (state.allLockersResponse?.lockers).orEmpty(), branches, null, null, null, true, true,
                    { null }, { null }
                )
            }
            branches.forEach { branch ->
                Text(branch.title ?: "", style = MaterialTheme.typography.titleMedium)
                // Null parts are dropped before joining. For example, city "A" and address "B"
                // give "A - B", a null address gives just "A", and both null give an empty line.
                Text(listOfNotNull(branch.cityTitle, branch.address).joinToString(" - "))
                // A branch with no phone numbers gets no phone line at all.
                branch.telNumbers?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
            }
        }
    }
}
