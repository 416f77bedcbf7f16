package app.parcel2

import favorite.FavParcelsResponse

/**
 * Sent when favourite parcels load, carrying the response.
 */
data class SuccessGetFavParcels(
    val response: FavParcelsResponse
) : ParcelEditorEffect()
