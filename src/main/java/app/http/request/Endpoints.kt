/*
 * Relative server paths kept as compile-time constants. Only reviewUrl is taken from another
 * constant, so changing ApiUrls.GET_PARCEL_PACKAGE_TYPES changes it too.
 */
package app.http.request

import app.network.ApiUrls

/**
 * Endpoint paths on the omapi server (the client's default base URL).
 * searchByKeywordUrl takes the keyword through a format argument.
 */
object Endpoints {
    const val CATALOG = "api/Service/GetCatalog"
    const val CITY = "api/Address/GetCity"
    const val COMPLAINT = "api/Complaint/InsertComplaint"
    const val GEO_NAMES = "api/Address/GetGeoNames"
    const val LAT_LONG_DESC = "api/Address/GetLatLongDescription"
    const val LOOKUP = "api/Order/Lookup"
    const val OVERVIEW = "api/Home/GetOverview"
    const val availablePickupUrl = "api/Order/GetAvailablePickupTimes"
    const val discountAmountUrl = "api/Order/GetDiscountAmount"
    const val listingDetailUrl = "api/Order/GetOrderDetail"
    const val listingSubmitUrl = "api/Order/UpdateOrder"
    const val messageUrl = "api/Ticket/SendMessage"
    const val orderInfoUrl = "api/Order/GetOrderInfo"
    const val photoUploadUrl = "api/Ticket/UploadPhoto"
    /** The packing types (ReviewRequest: the home's packaging page), the parcel step's call. */
    const val reviewUrl = ApiUrls.GET_PARCEL_PACKAGE_TYPES
    const val saveFavUrl = "api/Contact/SaveFavourite"
    const val saveTimeUrl = "api/Order/SavePickupTime"
    /**
     * Fill the keyword with String.format: format(searchByKeywordUrl, "box") gives
     * api/Ticket/SearchByKeyword?keyword=box. The keyword is inserted as it is, so spaces, & or
     * non-ASCII text must be URL-encoded before formatting.
     */
    const val searchByKeywordUrl = "api/Ticket/SearchByKeyword?keyword=%s"
    const val selriMexUrl = "api/Payment/GetPaymentUrl"
    const val tariffPaymentTypesUrl = "api/Payment/GetTariffPaymentTypes"
    const val videoUploadUrl = "api/Ticket/UploadVideo"
}
