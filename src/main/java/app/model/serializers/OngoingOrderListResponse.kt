package app.model.serializers

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

/**
 * The ongoing order list's reply: as FinalOrderListResponse, but its orders are always sent (the
 * readers map them without a null check).
 */
@Serializable
data class OngoingOrderListResponse(
    val count: String,
    val orders: ArrayList<OrderListResponse>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
