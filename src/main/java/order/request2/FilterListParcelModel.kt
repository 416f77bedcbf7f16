/*
 * Holds four nullable filter strings for a parcel list query, and @Serializable gives it the
 * default serializer.
 */
package order.request2

import kotlinx.serialization.Serializable

@Serializable
data class FilterListParcelModel(
    val destinationCityId: String?,
    val fromDate: String?,
    val originCityId: String?,
    val toDate: String?
)
