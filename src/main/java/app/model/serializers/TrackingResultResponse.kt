package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The reply to an order's tracking lookup: the order, or status other than 0 and message. */
@Serializable
data class TrackingResultResponse(
    val message: String = "",
    val persianMessage: String = "",
    override val status: Int,
    val trackingResponse: TrackingResponse? = null,
) : BaseResponse()

/** One step of the tracked order's way (TrackingResponse.states), written from its callers. */
@Serializable
data class TrackingState(val operationDateTime: String, val stateNo: String, val stateTitle: String)

/** TrackingState's serializer as TrackingResponseSerializer and SerializerHostO name it. */
object TrackingStateSerializer : KSerializer<TrackingState> by TrackingState.serializer()
