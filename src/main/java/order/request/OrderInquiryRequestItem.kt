/*
 * Inquiry of origin, destination and parcels; @Required keeps countryId mandatory in input despite
 * its default.
 */
package order.request

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class OrderInquiryRequestItem(
    @Required
    val countryId: String = "1",
    val destinationCity: String,
    val originCity: String,
    val parcels: List<ParcelRequest>,
)
