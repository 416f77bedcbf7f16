/*
 * Effect that carries an origin location description fetched with success.
 */
package app.actions2

import app.location.LatLongDescResult

data class SuccessGetOriginLatLonDesc(
    val response: LatLongDescResult
) : BaseDialogHandler()
