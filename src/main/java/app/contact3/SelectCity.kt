/*
 * Event holding a city's latitude, longitude and an id that may be null.
 */
package app.contact3

data class SelectCity(
    val lat: Double,
    val lon: Double,
    val id: String?,
) : Event()
