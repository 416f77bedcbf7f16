package app.cancelorder

/** An order to cancel and the reason picked; the call adds the session's token (CancelOrderRequest). */
data class CancelOrderModel(val orderId: String, val reasonId: String)
