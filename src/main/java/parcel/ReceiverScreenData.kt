/*
 * Holds the receiver form: validated name, phone, postal code and address wrappers, plus the
 * chosen destination city and the map coordinates. buildOrderInquiry reads most of these with !!,
 * so they must be filled before it runs. clear returns the form to its constructor defaults.
 */
package parcel

import app.location.GeoNamesResult
import app.location.LatLongDescResult
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode

data class ReceiverScreenData(
    var firstNameText: FirstName? = null,
    var lastNameText: LastName? = null,
    var mobileText: PhoneNumber? = null,
    var destinationNo: String? = null,
    var destinationPostalCode: PostalCode? = null,
    var destinationTextDetail: DetailsAddress? = null,
    var destinationCityDescription: String? = null,
    var destinationUnit: String? = null,
    var destinationAddress: LatLongDescResult? = null,
    var destinationCitySelected: GeoNamesResult? = null,
    var destinationCities: ArrayList<GeoNamesResult>? = null,
    var lat: Double = 35.699913,
    var lon: Double = 51.341955
) {
    /**
     * lat and lon are reset to the same values as the constructor defaults, so a cleared form
     * matches a new one. If one default changes, the other must change with it.
     */
    fun clear() {
        firstNameText = null
        lastNameText = null
        mobileText = null
        destinationNo = null
        destinationPostalCode = null
        destinationTextDetail = null
        destinationUnit = null
        destinationAddress = null
        destinationCityDescription = null
        destinationCitySelected = null
        destinationCities = null
        lat = 35.699913
        lon = 51.341955
    }

    fun findCityById(id: String): GeoNamesResult? {
        // Returns null when no city list is loaded.
        val cities = this.destinationCities ?: return null
        // With a loaded list, an id that is not in it also returns null.
        return cities.firstOrNull {
            // If two cities share an id, the first in the list wins.
            it.id == id
        }
    }
}
