package complaint

import java.util.ArrayList

/**
 * Complaint reason with its sub-reasons, held in a mutable ArrayList.
 */
data class ComplaintReasonResult(val description: String, val id: String, val children: ArrayList<ComplaintChildrenResult>) {
    // children come first in the hash and in the text form
    override fun hashCode() = (children.hashCode() * 31 + description.hashCode()) * 31 + id.hashCode()

    override fun toString() = "ComplaintReasonResult(children=$children, description=$description, id=$id)"
}
