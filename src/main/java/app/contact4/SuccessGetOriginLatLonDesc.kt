/*
 * Side effect whose only payload is a LatLongDescResult.
 */
package app.contact4

import app.location.LatLongDescResult

data class SuccessGetOriginLatLonDesc(val response: LatLongDescResult) : SideEffect()
