/*
 * Serializable order-confirmation payload where only payType and pickupOption lack defaults, so
 * both must be supplied.
 */
package order.request

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmOrderRequest(
    val option: OptionConfirmOrderRequest? = null,
    val payType:String,
    val discountCode:String? = null,
    val orderComment:String? = null,
    val pickupId:String? = null,
    val pickupOption:PickupOption,
    val token:String? = null
)
