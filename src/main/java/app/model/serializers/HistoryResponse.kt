/*
 * Holds one history entry: date, time, state, first/last flags as strings, plus optional id and
 * username.
 */
package app.model.serializers

import kotlinx.serialization.Serializable

@Serializable
data class HistoryResponse(
    val date: String,
    val id: String?,
    val isFirst: String,
    val isLast: String,
    val orderState: String,
    val time: String,
    val username: String?
) {
    internal companion object
}
