package app.contact2

import app.location.LatLongDescResult

/**
 * Effect whose response becomes State.contactAddress, whose text Save sends.
 */
data class SuccessGetLatLonDesc(val response: LatLongDescResult) : MapEvent()
