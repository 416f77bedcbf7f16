/*
 * Side effect whose only payload is a CityResult.
 */
package app.contact4

import app.location.CityResult

data class SuccessGetOriginCities(
    val response: CityResult
) : SideEffect()
