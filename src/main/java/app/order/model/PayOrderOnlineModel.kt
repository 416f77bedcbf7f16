/*
 * Carries the fields of an online order payment. The primary constructor is private, so callers go
 * through the secondary one, which fills callBackUrlFailure with a fixed deep link and passes its
 * five arguments on in order.
 */
package app.order.model

data class PayOrderOnlineModel private constructor(
    val callBackUrlFailure: String,
    val callBackUrlSuccess: String,
    val optionId: String,
    val pickupId: String,
    val pickupOptionId: String,
    val discountCode: String?,
) {
    // The failure callback is always the app's fixed error deep link.
    constructor(
        callBackUrlSuccess: String,
        optionId: String,
        pickupId: String,
        pickupOptionId: String,
        discountCode: String?,
    ) : this(
        "mycourier://courier.example?status=error&screen=2",
        callBackUrlSuccess,
        optionId,
        pickupId,
        pickupOptionId,
        discountCode,
    )
}
