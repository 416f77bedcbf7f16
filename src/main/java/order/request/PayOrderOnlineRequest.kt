/*
 * Serializable online-payment payload nesting option and pickup objects alongside callback URLs.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class PayOrderOnlineRequest(
    val callBackUrlFailure: String = "mycourier://courier.example?status=error&screen=2",
    val callBackUrlSuccess: String,
    val pickupId: String,
    val discountCode: String? = null,
    val option: OptionPayOrderOnlineRequest,
    val pickup: PickuPayOrderOnlineRequest,
    val token: String,
)
