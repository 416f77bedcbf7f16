/*
 * Effect carrying the fetched favourite parcel list to display.
 */
package parcel.favorite

import app.favourite2.ParcelList

data class SuccessGetFavParcels(
    val response: ParcelList
) : ParcelEffect()
