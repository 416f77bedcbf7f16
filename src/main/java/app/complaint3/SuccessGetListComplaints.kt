/*
 * Effect carrying one page of complaints, which ComplaintsReducer appends to a non-empty held
 * list.
 */
package app.complaint3

import app.complaint2.GetListComplaintsResult

data class SuccessGetListComplaints(var response: GetListComplaintsResult):ComplaintState()
