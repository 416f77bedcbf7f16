/*
 * Serializable single search result holding latitude, longitude and title, all as strings.
 */
package address.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchAddressResponseItem(
    val lat: String,
    val lon: String,
    val title: String
)
