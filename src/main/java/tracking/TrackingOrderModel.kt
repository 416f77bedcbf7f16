package tracking

import tracking.type.TrackingType

/**
 * مدل ردیابی یک سفارش.
 */
data class TrackingOrderModel(
    val trackNumber: String,  // شماره پیگیری سفارش
    val selectedTypeTracking: TrackingType  // نوع ردیابی
)
