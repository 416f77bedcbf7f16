/*
 * API response holding an optional ComplaintResponse, two message strings and an Int status
 * overriding BaseResponse's member.
 */
package insertComplaint.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = InsertComplaintResponseSerializer::class)
data class InsertComplaintResponse(
    val complaint: ComplaintResponse?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {
    companion object
}
