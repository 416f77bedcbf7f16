/*
 * Effect carrying a CityResult response as a DestinationEffect.
 */
package app.contact.ui

import app.location.CityResult

data class SuccessGetDestinationCities(val response: CityResult) : DestinationEffect()
