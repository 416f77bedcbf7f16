/*
 * Carries only the response's text into a LatLongDescResult.
 */
package mappers

import address.search.LatLongDescResponse
import app.location.LatLongDescResult

object LatLongDescMapper {
    fun toLatLongDescResult(response: LatLongDescResponse) = LatLongDescResult(response.text)
}
