/*
 * Describes a place using only string fields, and only lat and lon are var and nullable.
 */
package app.location

data class GeoNamesResult(
    val description: String,
    val id: String,
    val isActive: String,
    var lat: String?,
    var lon: String?,
    val lockerSupport: String,
    val parentId: String?,
    val supportFirstMile: String,
    val type: String
)
