/*
 * Holds one child reason's description and id, plus nullable children text.
 */
package complaint

data class ComplaintChildrenResult(
    val children: String?,
    val description: String,
    val id: String
)
