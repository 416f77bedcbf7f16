/*
 * Asks the view model to remove one parcel; the index travels with it.
 */
package app.ui.card2

import app.order.model.ParcelModel

data class RemoveParcelEvent(
    val index: Int,
    val parcel: ParcelModel,
) : ParcelEvent() {
    override fun toString() = "RemoveListParcels(index=$index, parcel=$parcel)"
}
