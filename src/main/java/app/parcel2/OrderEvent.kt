package app.parcel2

import app.order.model.ParcelModel

/** The parcel the add-parcel draft holds (AddParcelScreenData.insertOrderModel), as the parcel screen reports it. */
data class OrderEvent(val parcel: ParcelModel?) : UiEvent()
