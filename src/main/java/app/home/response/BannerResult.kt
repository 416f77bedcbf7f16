/*
 * Holds one banner record; every field is a nullable string except the nested document.
 * BannerResultSerializer handles both encoding and decoding.
 */
package app.home.response

import kotlinx.serialization.Serializable

@Serializable(with = BannerResultSerializer::class)
data class BannerResult(
    val description: String?,
    val destinationCityDescription: String?,
    val destinationCityId: String?,
    val discountCode: String?,
    val docId: String?,
    val document: DocumentResult?,
    val fromDate: String?,
    val id: String?,
    val isActive: String?,
    val originCityDescription: String?,
    val originCityId: String?,
    val toDate: String?
)
