/*
 * Carries a list of complaints, a count kept as a string, two messages and the status that
 * overrides BaseResponse's.
 */
package complaint.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.complaint.response.GetListComplaintsResponse")
data class GetListComplaintsResponse(
    val complaints: List<ComplaintResponse>,
    val count: String,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
