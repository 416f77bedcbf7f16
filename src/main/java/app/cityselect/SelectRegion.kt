/*
 * Event that SelectionHandler builds for any type other than 0. CitySelectViewModel copies its
 * region into selectedRegion and leaves selectedCity as is. Equality and hash use only region.
 */
package app.cityselect

import app.sheet.SuggestObject

class SelectRegion( region: SuggestObject): CitySelectEvent() {
    val region: SuggestObject = region

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectRegion) return false

        if (region != other.region) return false

        return true
    }

    override fun hashCode(): Int {
        return region.hashCode()
    }

    override fun toString(): String = "SelectRegion(region=$region)"
}
