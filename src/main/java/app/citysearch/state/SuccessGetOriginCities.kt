/*
 * Effect carrying fetched origin cities; the reducer stores them, then dispatches InitEvent.
 */
package app.citysearch.state

import app.location.CityResult

data class SuccessGetOriginCities(val response: CityResult) : SearchEffect()
