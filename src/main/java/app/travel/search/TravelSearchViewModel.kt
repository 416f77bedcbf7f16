package app.travel.search

import androidx.compose.runtime.mutableStateOf
import app.actions.SuspendTask
import ui.components.StateStore
import app.pipeline.VerificationLoader
import app.pipeline.WalletLoader
import app.session.SessionHolder
import app.actions.ActionCoroutine

class TravelSearchViewModel(
    private val cityRepository: VerificationLoader,
    private val estimateRepository: WalletLoader
) : StateStore<TravelSearchState, OrderEvent, ViewEffect>() {

    override fun createState() = TravelSearchState(null, false, null, null, null, null, null, null, null, false)

    /**
     * Both ids stay 0 until a city of that kind is picked.
     */
    val selectedOriginId = mutableStateOf(0)
    val selectedDestinationId = mutableStateOf(0)

    override fun onEvent(event: OrderEvent) = when (event) {
        is SelectDestinationCity -> run {
            selectedDestinationId.value = event.city.id.toInt()
            setState {
                // first {} throws when no city has the selected id. A null destinationCities
                // leaves destinationCityGeo null. The selectedOriginCity check reads the previous
                // state, so it is true only if an origin was already picked.
                copy(
                    selectedDestinationCity = event.city,
                    destinationCityGeo = state.value.destinationCities?.first { it.id == selectedDestinationId.value },
                    isSelectCities = selectedOriginCity != null,
                )
            }
        }
        is SelectOriginCity -> run {
            selectedOriginId.value = event.city.id.toInt()
            setState {
                // first {} throws when no city has the selected id. The selectedDestinationCity
                // check reads the previous state.
                copy(
                    selectedOriginCity = event.city,
                    originCityGeo = state.value.originCities?.first { it.id == selectedOriginId.value },
                    isSelectCities = selectedDestinationCity != null,
                )
            }
        }

        // The LoadCities event itself is handed to the coroutine.
        LoadCities -> launchInScope(
            ActionCoroutine(
                this,
                event,
                null,
                1
            )
        )

        GetServicesBetweenCities -> launchInScope(SuspendTask(this, null, 9))
    }

    override fun onReset() {
        SessionHolder.settings?.log("Show TimeEstimate Screen")
        // Every reset reloads the city lists.
        sendEvent(LoadCities)
    }
}
