package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/** The reply to an order's tracking lookup: the order, or status other than 0 and message. */
@Serializable
data class TrackingResultResponse(
    val message: String = "",
    val persianMessage: String = "",
    override val status: Int,
    val trackingResponse: TrackingResponse? = null,
) : BaseResponse()

/** The tracked order as the server gives it. */
@Serializable
data class TrackingResponse(
    val barcode: String? = null,
    val contractCode: String? = null,
    val dispatchCount: String? = null,
    val finalAmount: String? = null,
    val hasCOD: String? = null,
    val orderNo: String? = null,
    val paymentKindName: String? = null,
    val receiverCityName: String? = null,
    val receiverFullName: String? = null,
    val senderCityName: String? = null,
    val senderFullName: String? = null,
    val states: List<TrackingStateResponse>? = null,
    val totalWeight: String? = null,
)

/** One step of the tracked order's way. */
@Serializable
data class TrackingStateResponse(val operationDateTime: String, val stateNo: String, val stateTitle: String)
