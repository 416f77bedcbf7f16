/*
 * Mutable holder for sender details entered across a form: names, national ID, nationality,
 * mobile, origin address parts, the chosen city and a map coordinate with fixed defaults.
 */
package parcel

import app.form.FirstNameText
import app.form.LastNameText
import app.form.MobileText
import app.form.NationalIdText
import app.validation.input.NationalityCode
import app.form.OriginPostalCode
import app.form.OriginTextDetail
import app.location.GeoNamesResult
import app.location.LatLongDescResult

data class SenderScreenData(
    var firstNameText: FirstNameText? = null,
    var lastNameText: LastNameText? = null,
    var nationalIdText: NationalIdText? = null,
    var nationalityCode: NationalityCode? = null,
    var mobileText: MobileText? = null,
    var originNo: String? = null,
    var originPostalCode: OriginPostalCode? = null,
    var originTextDetail: OriginTextDetail? = null,
    var originUnit: String? = null,
    var originAddress: LatLongDescResult? = null,
    var isSelectForeign: Boolean = false,
    var originCitySelected: GeoNamesResult? = null,
    var lat: Double = 35.699913,
    var lon: Double = 51.341955,
    var originCites: ArrayList<GeoNamesResult>? = null
) {
    /**
     * Resets all fields in place, so holders of this instance see the cleared values. The
     * coordinate defaults are repeated here from the constructor, so changing one means changing
     * both.
     */
    fun clear() {
        firstNameText = null
        lastNameText = null
        nationalIdText = null
        nationalityCode = null
        mobileText = null
        originNo = null
        originPostalCode = null
        originTextDetail = null
        originUnit = null
        originAddress = null
        isSelectForeign = false
        originCitySelected = null
        lat = 35.699913
        lon = 51.341955
        originCites = null
    }
}
