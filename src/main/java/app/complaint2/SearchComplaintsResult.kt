/*
 * Same fields as ComplaintResult, but a separate type for search results; every field may be null,
 * and id fulfils Identifiable.
 */
package app.complaint2

import app.model.Identifiable

data class SearchComplaintsResult(
    val complaintReason: String?,
    val complaintReasonId: String?,
    val contractNumber: String?,
    val description: String?,
    override val id: String?,
    val statuses: List<ComplaintStatusResult>?,
    val trackNumber: String?
) : Identifiable
