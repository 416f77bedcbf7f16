/*
 * Wraps a confirmation request; toPaymentModel returns it for any non-empty payType.
 */
package parcel

import app.order.model.ConfirmOrderModel

data class ReceiverOrFromCreditPayment(
    val model: ConfirmOrderModel,
) : PaymentMethod
