package app.ui.card2

import app.order2.OrderInquiryResult

/**
 * Carries the inquiry result that triggers ParcelSubmitEvent in the handler.
 */
data class SuccessInsertInquiryEffect(val response: OrderInquiryResult) : ViewEffect() {
    override fun toString() = "SuccessInsertInquieyOrder(response=$response)"
}
