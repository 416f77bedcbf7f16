/*
 * Request data for a price inquiry between two cities for the given parcels; countryId has a
 * default.
 */
package app.order.model

data class OrderInquiryModel(
        val countryId: String = "1",
        val destinationCity: String,
        val originCity: String,
        val parcels: List<ParcelModel>
)
