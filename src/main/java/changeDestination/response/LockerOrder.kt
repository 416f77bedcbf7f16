package changeDestination.response

import kotlinx.serialization.Serializable

/**
 * The order GetOrderToLockerResponse sends for a track number ("OrderToLockerResponse"), written
 * from LockerOrderSerializer's elements: the locker's fields and the order number may be null.
 */
@Serializable
data class LockerOrder(
    val destinationCity: String,
    val destinationCityDescription: String,
    val destinationText: String,
    val id: String,
    val lockerAddress: String?,
    val lockerId: String?,
    val lockerName: String?,
    val lockerOrderNumber: String?,
    val orderNumber: String?,
    val receiverCellNumber: String,
    val receiverLastName: String,
    val receiverName: String,
    val registerCellNumber: String,
    val registerDate: String,
    val registerLastName: String,
    val registerName: String,
    val registerTime: String,
    val state: String,
    val trackNumber: String,
    val validForInsert: Boolean,
)
