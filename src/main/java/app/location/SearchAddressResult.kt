/*
 * Holds a title with non-null lat and lon kept as strings.
 */
package app.location

data class SearchAddressResult(
    val lat: String,
    val lon: String,
    val title: String
)
