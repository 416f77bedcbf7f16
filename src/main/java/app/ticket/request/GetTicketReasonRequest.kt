/*
 * Serializable request for ticket reasons. pl and pn default to 1000 and 1, so a caller may pass
 * only the token, and equals, hashCode and toString cover all three fields.
 */
package app.ticket.request

import kotlinx.serialization.Serializable

@Serializable
class GetTicketReasonRequest(
    val pl: Int = 1000,
    val pn: Int = 1,
    val token: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTicketReasonRequest) return false

        if (pl != other.pl) return false
        if (pn != other.pn) return false
        if (token != other.token) return false

        return true
    }

    /**
     * Int.hashCode is the value itself, so the defaults give 31*1000+1 = 31001 before it is
     * multiplied by 31 again and the token's hash is added.
     */
    override fun hashCode(): Int {
        var result = pl.hashCode()
        result = 31 * result + pn.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetTicketReasonRequest(" +
                "pl=" + pl +
                ", pn=" + pn +
                ", token=" + token +
                ')'
    }


}
