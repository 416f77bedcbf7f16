/*
 * Event naming, by id, the parcel that should be deleted.
 */
package parcel.favorite

data class DeleteParcel(
    val id: String
) : ParcelEvent()
