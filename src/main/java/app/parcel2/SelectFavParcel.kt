package app.parcel2

import favorite.FavParcel

/**
 * Only the first item of parcel is used when this event is handled.
 */
data class SelectFavParcel(
    val parcel: FavParcel,
    val captionPackage: String = ""
) : ParcelEditorEvent() {

    override fun toString(): String =
        "SelecteFavParcel(parcel=$parcel, captionPackage=$captionPackage)"
}
