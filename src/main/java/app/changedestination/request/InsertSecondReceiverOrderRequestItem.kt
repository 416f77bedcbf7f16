/*
 * Serializable request item pairing an order id and a required receiver type with optional
 * second-receiver coordinates, name, detail and number.
 */
package app.changedestination.request

import kotlinx.serialization.Serializable

@Serializable
data class InsertSecondReceiverOrderRequestItem(
    val id: String,
    val secondReceiverLat: Double? = null,
    val secondReceiverLon: Double? = null,
    val secondReceiverName: String? = null,
    val secondReceiverDetail: String? = null,
    val secondReceiverCellNumber: String? = null,
    val secondReceiverType: String
)
