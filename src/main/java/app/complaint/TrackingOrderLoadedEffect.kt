package app.complaint

import app.order3.TrackingOrderDetails as OrderInfo

/**
 * Effect carrying the loaded OrderInfo response for the screen.
 */
data class SuccessGetTrackingOrder(
    val response: OrderInfo,
) : ComplaintEffect()
