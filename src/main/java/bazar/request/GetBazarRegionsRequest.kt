/*
 * Serializable region query with token, where pl defaults to the string "1000" and pn to 1 when
 * omitted.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
data class GetBazarRegionsRequest(
    val pl: String = "1000",
    val pn: Int = 1,
    val region: RegionRequest,
    val token: String
)
