/*
 * Holds a city's numeric id with its province's id and title.
 */
package app.location

data class CityIGTResult(
    val id: Int,
    val provinceId: Int,
    val provinceTitle: String,
    val title: String
)
