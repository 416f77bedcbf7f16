package tracking

import kotlinx.serialization.Serializable

/** An order's tracking lookup: the typed text and what it is (TrackingType's name). */
@Serializable
data class TrackingOrderRequest(
    val trackNumber: String,
    val searchType: String,
    val token: String,
)
