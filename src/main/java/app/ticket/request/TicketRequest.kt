/*
 * Serializable ticket body that holds a description and a reason id, both as strings. Equals,
 * hashCode and toString are written by hand over the two fields, so tickets compare by value
 * wherever InsertTicketRequest nests them.
 */
package app.ticket.request

import kotlinx.serialization.Serializable

@Serializable
class TicketRequest(
    val description: String,
    val ticketReasonId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketRequest) return false

        if (description != other.description) return false
        if (ticketReasonId != other.ticketReasonId) return false

        return true
    }

    /**
     * The order matters: swapping the fields between two tickets usually changes the hash, because
     * the description is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + ticketReasonId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketRequest(" +
                "description=" + description +
                ", ticketReasonId=" + ticketReasonId +
                ')'
    }


}
