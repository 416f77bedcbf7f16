/*
 * Event that SelectionHandler builds for type 0. CitySelectViewModel stores its city as
 * selectedCity and clears selectedRegion. Equality and hash depend only on city.
 */
package app.cityselect

import app.sheet.SuggestObject

class SelectCity( city: SuggestObject): CitySelectEvent() {
    val city: SuggestObject = city

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectCity) return false

        if (city != other.city) return false

        return true
    }

    override fun hashCode(): Int {
        return city.hashCode()
    }

    override fun toString(): String = "SelectCity(city=$city)"
}
