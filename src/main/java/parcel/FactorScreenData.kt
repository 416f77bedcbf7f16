/*
 * Collects checkout choices and turns them into one of two payment requests. applyPayType maps a
 * payment label to a code, setPickup takes the pickup option from the stored insert result, and
 * toPaymentModel picks a request type from payType. On the online path, setPickup and optionId
 * must be set before toPaymentModel runs, or it throws.
 */
package parcel

import app.order.model.ConfirmOrderModel
import app.order.model.PayOrderOnlineModel
import app.order2.CalculateDiscountAmountResult
import app.order2.ConfirmOrderResult
import app.order2.GetLockerResult
import app.order2.LockerResult
import app.order2.PayOrderOnlineResult
import app.order2.PickupOptionsResult
import insertorder.response.GetTariffPaymentTypeValuesResponse

data class FactorScreenData(

    var optionId: String? = null,
    var amountPayment: String = "",
    var payType: String = "",
    var pickupId: String? = null,
    var pickupOptionId: String = "",
    var orderComment: String? = null,
    var discountCode: String = "",
    var calculateDiscountAmountResult: CalculateDiscountAmountResult? = null,
    var payOrderOnlineResult: PayOrderOnlineResult? = null,
    var confirmOrderResult: ConfirmOrderResult? = null,
    var listLockers: GetLockerResult? = null,
    var selectedLocker: LockerResult? = null,
    var paymentInfoResult: GetTariffPaymentTypeValuesResponse? = null,
) {

    /**
     * Only the two listed labels map to codes. Any other label gives "", which toPaymentModel
     * treats as online payment.
     */
    fun applyPayType(type: String) {
        payType = when (type) {
            "پسکرایه" -> "PAD"
            "پرداخت از کیف پول" -> "CREDIT"
            else -> ""
        }
    }

    fun setPickup(listParcelScreen: ListParcelScreenData, selectedTimePickup: String) {
        // Uses the first pickup option. A null result, order or options list, an empty list or a
        // null first element throws, and an element that is not a PickupOptionsResult throws
        // ClassCastException.
        pickupOptionId = (listParcelScreen.insertOrderResult!!.order!!.pickupOptions!!.first()!! as PickupOptionsResult).id
        pickupId = selectedTimePickup
    }

    fun toPaymentModel(listScreenData: ListParcelScreenData): PaymentMethod {
        // An empty payType selects online payment; "PAD" or "CREDIT" selects confirmation.
        return if (payType == "") {
             // The callback URL carries amountPayment and the order number. pickupId and optionId
             // are forced non-null here.
             OnlinePayment(
                model = PayOrderOnlineModel(
                    callBackUrlSuccess = "mycourier://courier.example?status=success&type=1&amount=${amountPayment}&orderNumber=${listScreenData.insertOrderResult!!.order!!.orderNumber}",
                    pickupId = pickupId!!,
                    pickupOptionId = pickupOptionId,
                    discountCode = discountCode,
                    optionId = optionId!!
                )
            )} else {
                // Here a null pickupId or optionId is passed through as is, and orderComment is
                // included.
                ReceiverOrFromCreditPayment(
                model = ConfirmOrderModel(
                    payType = payType,
                    discountCode = discountCode,
                    orderComment = orderComment,
                    pickupId = pickupId,
                    pickupOptionId = pickupOptionId,
                    optionId = optionId
                )
            )
        }
    }

}
