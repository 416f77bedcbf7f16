/*
 * Screen event that carries one parcel model and an integer index.
 */
package app.parcel2

import app.order.model.ParcelModel

data class UpdateParcel(val parcel: ParcelModel, val index: Int) : UiEvent()
