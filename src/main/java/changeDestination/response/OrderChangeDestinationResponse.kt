/*
 * Carries one order's destination, receiver, register and second-receiver data plus two validity
 * flags, all encoded and decoded by OrderChangeDestinationResponseSerializer. Every value except
 * the two Boolean flags is a String. The ten nullable properties may hold null, but the serializer
 * still requires their keys in the input, so null is the only way to leave one empty.
 */
package changeDestination.response

import kotlinx.serialization.Serializable

@Serializable(with = OrderChangeDestinationResponseSerializer::class)
data class OrderChangeDestinationResponse(
    val destinationCity: String,
    val destinationCityCode: String,
    val destinationCityDescription: String,
    val id: String,
    val oldDestinationLat: String,
    val oldDestinationLon: String,
    val oldDestinationText: String,
    val receiverCellNumber: String,
    val receiverLastName: String,
    val receiverName: String,
    val registerCellNumber: String,
    val registerDate: String,
    val registerLastName: String,
    val registerName: String,
    val registerTime: String,
    val state: String,
    val destinationText: String?,
    val trackNumber: String,
    val validForInsertChangeDestination: Boolean,
    val validForInsertSecondReceiver: Boolean,
    val destinationTextDetail: String?,
    val destinationLat: String?,
    val destinationLon: String?,
    val secondReceiverType: String?,
    val secondReceiverName: String?,
    val secondReceiverCellNumber: String?,
    val secondReceiverDetail: String?,
    val secondReceiverLat: String?,
    val secondReceiverLon: String?
)
