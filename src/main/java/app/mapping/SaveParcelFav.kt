package app.mapping

import app.order.model.ParcelModel

/**
 * Event carrying a chosen name together with the selected ParcelModel.
 */
data class SaveParcelFav(
    val nameParcel: String,
    val selectedFavParcel: ParcelModel
) : Event()
