/*
 * Serializable request that wraps one TicketRequest together with a token. Equality, hashing and
 * toString are written by hand over both fields and pass the nested ticket on to TicketRequest's
 * own overrides.
 */
package app.ticket.request

import kotlinx.serialization.Serializable

@Serializable
class InsertTicketRequest(
    val ticket: TicketRequest,
    val token: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsertTicketRequest) return false

        // This check depends on TicketRequest comparing by value. Otherwise two requests built
        // from equal tickets would compare unequal.
        if (ticket != other.ticket) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticket.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "InsertTicketRequest(" +
                "ticket=" + ticket +
                ", token=" + token +
                ')'
    }


}
