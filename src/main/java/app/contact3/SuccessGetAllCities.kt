/*
 * Effect carrying the city list, which the reducer stores in allCities while ending loading.
 */
package app.contact3

import app.location.CityResult

data class SuccessGetAllCities(
    val response: CityResult
) : Effect()
