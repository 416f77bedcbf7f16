package app.contact2

import app.location.CityResult

/**
 * Effect whose city list replaces allCities while loading, toast and error are cleared.
 */
data class SuccessGetAllCities(val response: CityResult) : MapEvent()
