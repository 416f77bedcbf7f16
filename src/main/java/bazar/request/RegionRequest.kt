/*
 * Request carrying a single city identifier as a string.
 */
package bazar.request

import kotlinx.serialization.Serializable

@Serializable
data class RegionRequest(val cityId: String)
