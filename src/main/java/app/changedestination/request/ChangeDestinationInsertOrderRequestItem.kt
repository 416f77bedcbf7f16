/*
 * Holds a destination's latitude, longitude, text, detail text and id, all required and with no
 * defaults.
 */
package app.changedestination.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeDestinationInsertOrderRequestItem(
    val destinationLat: Double,
    val destinationLon: Double,
    val destinationText: String,
    val destinationTextDetail: String,
    val id: String,
)
