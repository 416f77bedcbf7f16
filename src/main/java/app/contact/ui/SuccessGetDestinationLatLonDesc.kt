/*
 * Effect carrying a LatLongDescResult response as a DestinationEffect.
 */
package app.contact.ui

import app.location.LatLongDescResult

data class SuccessGetDestinationLatLonDesc(val response: LatLongDescResult) : DestinationEffect()
