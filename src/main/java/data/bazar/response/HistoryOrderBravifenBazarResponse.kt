/*
 * Holds one order-history record as five required strings, read by the generated serializer.
 */
package data.bazar.response

import kotlinx.serialization.Serializable

@Serializable
data class HistoryOrderBravifenBazarResponse(
    val date: String,
    val isFirst: String,
    val isLast: String,
    val orderState: String,
    val time: String
)
