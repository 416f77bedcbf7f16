/*
 * Effect carrying one searched complaint, which replaces any list already held.
 */
package app.complaint3

import app.complaint2.SearchComplaintsResult

data class SuccessSearchComplaints(var response: SearchComplaintsResult):ComplaintState()
