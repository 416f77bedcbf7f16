/*
 * Keeps the city-select screen's State and reacts to its events. Starting the screen and picking a
 * city both emit ViewEffect. When ViewEffect arrives as an event, an ActionCoroutine is launched,
 * and RetryEvent launches a SuspendTask instead. Picking a region only updates state. searchState
 * and filterState hold text as Compose state, and with structural equality a write of an equal
 * string is not counted as a change.
 */
package app.cityselect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.actions.ActionCoroutine
import app.core.SuspendTask
import app.pipeline.CartSource
import app.pipeline.ListingSubmitter
import app.sheet.SuggestObject
import ui.components.StateStore

class CitySelectViewModel(
    private val repository: CartSource,
    private val preferences: ListingSubmitter
) : StateStore<State, CitySelectEvent>() {

    val searchState: MutableState<String> =
        mutableStateOf(
            value =  "",
            policy = structuralEqualityPolicy())

    val filterState: MutableState<String> =
        mutableStateOf(
            value = "",
            policy = structuralEqualityPolicy())

    /**
     * Fixed list of five cities offered for selection. Its first entry has the same name and value
     * as the default selectedCity in createInitialState.
     */
    val cities: ArrayList<SuggestObject> = arrayListOf(
        SuggestObject(
            name = "تهران",
            value = 2L
        ),
        SuggestObject(
            name = "شیراز",
            value = 10000470L
        ),
        SuggestObject(
            name = "یزد",
            value = 10000642L
        ),
        SuggestObject(
            name = "مشهد",
            value = 10000796L
        ),
        SuggestObject(
            name = "اصفهان",
            value = 10000877L
        )
    )


    override fun createInitialState(): State {
        // The screen starts out loading, with no regions and no region chosen. responseRegion is
        // filled later by a SelectedCityEffect.
        return State(
            errorScreen = null,
            isLoading = true,
            toastMessage = null,
            responseRegion = null,
            selectedCity = SuggestObject("تهران", value = 2L),
            selectedRegion = null
        )
    }

    override fun onStart() {
        emit(effect = ViewEffect)
    }

    override fun onEvent(event: CitySelectEvent) {
        when (event) {
            RetryEvent -> launch(SuspendTask(this))
            is SelectCity -> {
                setState {
                    copy(
                        selectedCity = event.city,
                        selectedRegion = null
                    )
                }
                emit(effect = ViewEffect)
            }

            is SelectRegion -> {
                setState {
                    copy(
                        selectedRegion = event.region
                    )
                }
            }

            ViewEffect -> {
                launch(ActionCoroutine(this, event))
            }
        }

    }
}
