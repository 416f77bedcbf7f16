/*
 * Wraps an online payment request; toPaymentModel returns it when payType is empty.
 */
package parcel

import app.order.model.PayOrderOnlineModel

data class OnlinePayment(
    val model: PayOrderOnlineModel,
) : PaymentMethod
