/*
 * Event carrying the city the user picked as destination.
 */
package app.travel.search

import app.sheet.SuggestObject

data class SelectDestinationCity(val city: SuggestObject) :
    OrderEvent() {
    override fun toString() = "SelectDestinationCity(city=$city)"
}
