/*
 * Effect carrying fetched destination cities; the reducer stores them and clears loading.
 */
package app.citysearch.state

import app.location.CityResult

data class SuccessGetDestinationCities(
  val response: CityResult) : SearchEffect()
