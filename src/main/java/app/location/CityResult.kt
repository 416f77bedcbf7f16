/*
 * Lists GeoNamesResult entries beside a nullable count that is not checked against the list.
 */
package app.location

data class CityResult(
    val geoNames: ArrayList<GeoNamesResult>,
    val count: Int?
)
