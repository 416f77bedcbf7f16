/*
 * Complaint reason with its nested children list, description and id.
 */
package insertComplaint.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ComplaintReasonResponseSerializer::class)
data class ComplaintReasonResponse(
    val children: List<ComplaintChildrenResponse>,
    val description: String,
    val id: String
) {
    companion object {
        /**
         * Per-index serializers for ComplaintReasonResponseSerializer; only index 0, the children
         * list, has one, and the null slots are strings.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(ComplaintChildrenResponseSerializer),
            null,
            null
        )


    }


}
