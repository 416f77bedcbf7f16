package app.converter

import address.search.LatLongDescResponse
import mappers.LatLongDescMapper

/** The point's description reply as the forms keep it (LatLongDescMapper). */
fun LatLongDescResponse.toLatLongDescResult() = LatLongDescMapper.toLatLongDescResult(this)
