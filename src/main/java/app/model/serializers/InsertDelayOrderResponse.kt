package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/** The reply to a delay report (InsertDelayOrderModel), written from InsertDelayOrderResponseSerializer. */
@Serializable(with = InsertDelayOrderResponseSerializer::class)
data class InsertDelayOrderResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
