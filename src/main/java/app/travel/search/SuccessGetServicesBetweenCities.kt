/*
 * Effect carrying the services-between-cities result that the effect handler turns into a summary
 * dialog.
 */
package app.travel.search

import app.cities.service.GetSeriveceBeetweenCitiesResult

data class SuccessGetServicesBetweenCities(val response: GetSeriveceBeetweenCitiesResult) :
    ViewEffect() {
    override fun toString() = "SuccessGetServicesBeetweenCities(response=$response)"
}
