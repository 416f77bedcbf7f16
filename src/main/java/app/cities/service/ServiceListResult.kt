package app.cities.service

/**
 * Pairs a service kind with its delivery time in days.
 */
data class ServiceListResult(val serviceKind:String, val deliveryDay:Int)
