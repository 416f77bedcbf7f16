/*
 * Carries the required pay type plus optional discount, comment and pickup choices used to confirm
 * an order.
 */
package app.order.model

data class ConfirmOrderModel(
        val payType: String,
        val discountCode: String? = null,
        val orderComment: String? = null,
        val pickupId: String? = null,
        val optionId: String? = null,
        val pickupOptionId: String? = null
)
