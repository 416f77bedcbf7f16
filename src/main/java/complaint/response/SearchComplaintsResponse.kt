/*
 * Carries exactly one complaint, which must be non-null, plus two messages and the status that
 * overrides BaseResponse's.
 */
package complaint.response

import apimodel.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.complaint.response.SearchComplaintsResponse")
data class SearchComplaintsResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val complaint: ComplaintResponse
) : BaseResponse()
