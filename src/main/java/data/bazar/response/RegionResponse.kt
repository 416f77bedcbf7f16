/*
 * Holds one region entry; every field is a String, and unitName is the only one that may be null.
 */
package data.bazar.response

import kotlinx.serialization.Serializable

@Serializable
data class RegionResponse(
    val carrierCellNumber: String,
    val carrierId: String,
    val carrierName: String,
    val cityId: String,
    val cityName: String,
    val id: String,
    val isActive: String,
    val regionCode: String,
    val regionName: String,
    val unitId: String,
    val unitName: String?,
) {
    companion object
}
