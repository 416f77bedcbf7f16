package complaint.request

import kotlinx.serialization.Serializable

/** Asks for the complaint reasons and their sub-reasons. */
@Serializable
data class GetComplaintReasonsRequest(
    val token: String,
)
