/*
 * Holds an order inquiry's details with every scalar value kept as a String, including amounts,
 * dates and flags; options and parcels are untyped lists, and pickupOptions is the only nullable
 * field.
 */
package app.order2

data class OrderInquiryResult(
    val canceled: String,
    val countryId: String,
    val destinationCity: String,
    val destinationCityDescription: String,
    val finalAmount: String,
    val hasCod: String,
    val id: String,
    val isFavourite: String,
    val isLockerOrder: String,
    val options: ArrayList<Any>,
    val originCity: String,
    val originCityDescription: String,
    val paidAmount: String,
    val parcels: ArrayList<Any>,
    val registerCellNumber: String,
    val registerDate: String,
    val registerLastName: String,
    val registerName: String,
    val registerTime: String,
    val state: String,
    val pickupOptions: String?
)
