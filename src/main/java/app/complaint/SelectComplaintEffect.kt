/*
 * Effect wrapping the InsertComplaintResult returned after a complaint is inserted.
 */
package app.complaint

import complaint.InsertComplaintResult

data class SuccessInsertComplaint(val response: InsertComplaintResult) : ComplaintEffect()
