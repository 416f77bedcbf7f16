/*
 * UI event choosing a saved favourite parcel, with an optional caption defaulting to empty.
 */
package app.parcel2

import ralvoNia.AlmeLin

data class SelectFavParcel(
    val parcel: AlmeLin,
    val captionPackage: String = ""
) : UiEvent() {

    override fun toString(): String =
        "SelecteFavParcel(parcel=$parcel, captionPackage=$captionPackage)"
}
