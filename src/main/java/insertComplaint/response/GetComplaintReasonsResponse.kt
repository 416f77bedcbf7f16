/*
 * API response carrying a list of complaint reasons, two message strings and an Int status that
 * overrides a member of BaseResponse.
 */
package insertComplaint.response

import apimodel.BaseResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GetComplaintReasonsResponseSerializer::class)
data class GetComplaintReasonsResponse(
    val complaintReasonDtos: List<ComplaintReasonResponse>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {
    companion object {
        /**
         * Index 0 holds the reason-list serializer; the null slots are the strings and the Int.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(ComplaintReasonResponseSerializer),
            null,
            null,
            null
        )


    }


}
