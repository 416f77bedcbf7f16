package app.parcel2

import favorite.InsertFavParcelResponse

/**
 * Sent only on a successful insert. Failures send no effect.
 */
data class SuccessInsertFavParcel(
    val response: InsertFavParcelResponse
) : ParcelEditorEffect()
