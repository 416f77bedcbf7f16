/*
 * Effect delivering the loaded favourite parcels list to the screen.
 */
package app.parcel2

import app.favourite2.ParcelList

data class SuccessGetFavParcels(
    val response: ParcelList
) : UiEffect()
