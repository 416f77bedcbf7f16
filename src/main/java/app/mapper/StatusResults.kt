package app.mapper

import app.complaint2.ComplaintStatusResult
import complaint.response.ComplaintStatusResponse

/** A complaint's statuses as the screens read them; a missing list stays missing. */
fun List<ComplaintStatusResponse>?.toStatusResults(): List<ComplaintStatusResult>? =
    this?.map { ComplaintStatusResult(it.stateTitle, it.operationDateTime) }
