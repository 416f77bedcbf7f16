/*
 * Plain result of placing an order into a locker, bundling order, locker, receiver and registrant
 * details with tracking data.
 */
package app.order.result

/**
 * Every field is required except lockerId, the only nullable one.
 */
data class InsertOrderToLockerResult(
    val destinationCity: String,
    val destinationCityDescription: String,
    val destinationText: String,
    val id: String,
    val lockerAddress: String,
    val lockerId: String?,
    val lockerName: String,
    val lockerOrderNumber: String,
    val orderNumber: String,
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
