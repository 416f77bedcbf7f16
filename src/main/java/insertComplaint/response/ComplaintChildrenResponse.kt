/*
 * Value holding nullable children text plus description and id, encoded by
 * ComplaintChildrenResponseSerializer.
 */
package insertComplaint.response

import kotlinx.serialization.Serializable

@Serializable(with = ComplaintChildrenResponseSerializer::class)
data class ComplaintChildrenResponse(
    val children: String?,
    val description: String,
    val id: String
) {
}
