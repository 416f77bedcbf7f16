/*
 * Serializable request carrying a token, with pl and pn defaulting to "1000" and "1".
 */
package bankDetails.request

import kotlinx.serialization.Serializable

@Serializable
data class GetBanksRequest(
    val pl: String = "1000",
    val pn: String = "1",
    val token: String
) {
    companion object
}
