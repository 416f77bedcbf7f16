package app.order2

/** The pickup days the server offers for an order, each with its times (GetAvailablePickupResponse). */
data class AvailablePickupResult(
    val pickups: List<PickupResult>
)
