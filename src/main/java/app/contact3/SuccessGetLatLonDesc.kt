/*
 * Effect carrying an address result, which the reducer stores as contactAddress and nothing else.
 */
package app.contact3

import app.location.LatLongDescResult

data class SuccessGetLatLonDesc(
    val response: LatLongDescResult
) : Effect()
