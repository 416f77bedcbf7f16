package app.travel.search

import app.complaint.SupportScreen
import app.sheet.SuggestObject

// Mode 0 selects the origin city, any other mode the destination city.
class CitySelectionHandler(
    private val screen: SupportScreen,
    private val mode: Int
) : (SuggestObject) -> Unit {
    /**
     * Mode 0 sends the picked city as the origin, and any other mode sends it as the destination.
     */
    override fun invoke(city: SuggestObject) =
        screen.eventHandler.invoke(if (mode == 0) SelectOriginCity(city) else SelectDestinationCity(city))
}
