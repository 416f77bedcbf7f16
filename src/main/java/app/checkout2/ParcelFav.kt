/*
 * Wraps a saved ParcelModel so it can be handled as a FavoriteItem.
 */
package app.checkout2

import app.order.model.ParcelModel

data class ParcelFav(val saveParcel: ParcelModel) : FavoriteItem
