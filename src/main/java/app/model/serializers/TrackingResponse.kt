/*
 * Shipment tracking record: mostly string fields about sender, receiver, amounts and weight, plus
 * a nullable orderNo and a list of TrackingState entries.
 */
package app.model.serializers

import kotlinx.serialization.Serializable

@Serializable
data class TrackingResponse(
    val barcode: String,
    val contractCode: String,
    val dispatchCount: String,
    val finalAmount: String,
    val hasCOD: String,
    val orderNo: String?,
    val paymentKindName: String,
    val receiverCityName: String,
    val receiverFullName: String,
    val senderCityName: String,
    val senderFullName: String,
    val states: List<TrackingState>,
    val totalWeight: String
)
