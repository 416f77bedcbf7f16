/*
 * Converts a city lookup reply into CityResult, copying each geo name into a GeoNamesResult and
 * keeping the count.
 */
package searchmapper

import address.search.CityResponse
import app.location.CityResult
import app.location.GeoNamesResult

/** The city lookup's reply as the app's CityResult: its geo names, field by field, and its count. */
fun CityResponse.toCityResult(): CityResult = CityResult(
    ArrayList(geoNames.map {
        // The arguments are positional, so their order must match GeoNamesResult's constructor.
        GeoNamesResult(it.description, it.id, it.isActive, it.lat, it.lon, it.lockerSupport, it.parentId,
            it.supportFirstMile, it.type)
    }),
    count
)
