/*
 * Holds one region record with its carrier, city and unit ids and names.
 */
package app.order.result2

/**
 * isActive is a String like every other field.
 */
data class RegionResult(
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
        val unitName: String
)
