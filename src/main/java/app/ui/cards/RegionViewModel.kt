/*
 * Holds the region screen's state and turns each OrderEffect into either a coroutine launch or a
 * direct ViewState update. onStart sends Initialize, and choosing a city clears the region and
 * sends Initialize again, so the Initialize path is requested at start and after each city choice.
 */
package app.ui.cards

import androidx.compose.runtime.mutableStateOf
import app.sheet.SuggestObject
import app.session.SessionHolder
import app.pipeline.CartSource
import app.pipeline.ListingSubmitter
import contract.UiEvent
import ui.components.StateStore
import java.util.ArrayList

class RegionViewModel(
    val cityRepository: CartSource,
    val regionRepository: ListingSubmitter,
    val userSession: SessionHolder,
) : StateStore() {

    /**
     * Compose-observable strings, both starting empty.
     */
    val selectedCityState = mutableStateOf("")
    val selectedRegionState = mutableStateOf("")

    /** The store's address and its plaque, as UpdateBazarInfoModel takes them. */
    val bazarAddress = mutableStateOf("")
    val bazarAddressNo = mutableStateOf("")

    private val cities: ArrayList<SuggestObject> = arrayListOf(
        SuggestObject("تهران", 2),
        SuggestObject("شیراز", 10000470),
        SuggestObject("یزد", 10000642),
        SuggestObject("مشهد", 10000796),
        SuggestObject("اصفهان", 10000877)
    )

    override fun onEvent(event: UiEvent) {
        // Throws ClassCastException for any UiEvent that is not an OrderEffect.
        event as OrderEffect
        when (event) {
            Initialize -> launch { initialize() }
            Retry -> launch { refresh() }
            Register -> launch { register() }
            is SelectCity -> {
                // A new city invalidates the previously selected region.
                setState { (this as ViewState).copy(selectedCity = event.city, selectedRegion = null) }
                sendEvent(Initialize)
            }
            is SelectRegion -> {
                // The city is kept, and only the region changes.
                setState { (this as ViewState).copy(selectedRegion = event.region) }
            }
        }
    }

    override fun onStart() {
        sendEvent(Initialize)
    }

    /**
     * Starts loading with no error, toast, regions or selected region, and preselects the same
     * city entry that heads the cities list.
     */
    override fun createInitialState() =
        ViewState(
            null, true, null,
            null, SuggestObject("تهران", 2), null
        )

}
