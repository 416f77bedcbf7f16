/*
 * Drives the travel search screen. Each start logs the screen view and sends LoadCities, which
 * launches an ActionCoroutine. Picking a city stores its id and, through setState, the picked city
 * and its geo record looked up by that id. GetServicesBetweenCities launches a SuspendTask. Every
 * state access casts to TravelSearchState, so the store's state must stay that type.
 */
package app.travel.search

import androidx.compose.runtime.mutableStateOf
import tasks.SuspendTask
import contract.UiEvent
import ui.components.StateStore
import ui.components.state
import app.pipeline.VerificationLoader
import app.pipeline.WalletLoader
import app.session.SessionHolder
import app.actions.ActionCoroutine

class TravelSearchViewModel(
    val cityRepository: VerificationLoader,
    val estimateRepository: WalletLoader
) : StateStore() {

    override fun createInitialState() = TravelSearchState(null, false, null, null, null, null, null, null, null, false)

    /**
     * Ids of the last picked origin and destination, 0 until the user picks; the geo lookups below
     * compare against these values.
     */
    val selectedOriginId = mutableStateOf(0)
    val selectedDestinationId = mutableStateOf(0)

    override fun onEvent(event: UiEvent) { when (val event = event as OrderEvent) {
        is SelectDestinationCity -> run {
            // The id is converted with toInt() and then used for the lookup. For example, picking
            // a city whose id converts to 12 stores 12 and selects the destinationCities entry
            // with id 12.
            selectedDestinationId.value = event.city.id.toInt()
            // first throws NoSuchElementException when the loaded list has no city with that id,
            // while a null list leaves the geo null. isSelectCities reads the current state's
            // origin, so it becomes true only once both cities are picked.
            setState {
                (this as TravelSearchState).copy(
                    selectedDestinationCity = event.city,
                    destinationCityGeo = (state.value as TravelSearchState).destinationCities?.first { it.id == selectedDestinationId.value },
                    isSelectCities = selectedOriginCity != null,
                )
            }
        }
        is SelectOriginCity -> run {
            // Mirrors the destination branch: the stored id picks the originCities entry, and
            // isSelectCities is true only if a destination was already chosen.
            selectedOriginId.value = event.city.id.toInt()
            setState {
                (this as TravelSearchState).copy(
                    selectedOriginCity = event.city,
                    originCityGeo = (state.value as TravelSearchState).originCities?.first { it.id == selectedOriginId.value },
                    isSelectCities = selectedDestinationCity != null,
                )
            }
        }

        LoadCities -> launch(
            ActionCoroutine(
                this,
                event,
                null,
                1
            )
        )

        GetServicesBetweenCities -> launch(SuspendTask(this, null, 9))
    } }

    /**
     * Runs on every start, so each start reports the screen and then reloads the city lists
     * through LoadCities.
     */
    override fun onStart() {
        SessionHolder.settings?.reportEvent("Show TimeEstimate Screen")
        sendEvent(LoadCities)
    }
}
