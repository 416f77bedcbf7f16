/*
 * Holds the fields of a draft order as a serializable value: destination and origin addresses with
 * coordinates, a locker choice, the parcel list, and receiver and sender details.
 */
package order.request

import kotlinx.serialization.Serializable

/**
 * Every property is a String except parcels, and only originTextDetail may be null; flags such as
 * isLockerOrder and senderIsForeign are strings, not booleans.
 */
@Serializable
data class DraftOrderRequest(
    val destinationCity: String,
    val destinationLat: String,
    val destinationLon: String,
    val destinationNo: String,
    val destinationPostalCode: String,
    val destinationText: String,
    val destinationTextDetail: String,
    val destinationCityDescription: String,
    val destinationUnit: String,
    val isLockerOrder: String,
    val lockerId: String,
    val originCity: String,
    val originLat: String,
    val originLon: String,
    val originNo: String,
    val originPostalCode: String,
    val originText: String,
    val originTextDetail: String?,
    val originUnit: String,
    val parcels: List<ParcelRequest>,
    val receiverCellNumber: String,
    val receiverLastName: String,
    val receiverName: String,
    val senderCellNumber: String,
    val senderLastName: String,
    val senderName: String,
    val senderNationalId: String,
    val senderIsForeign: String
)
