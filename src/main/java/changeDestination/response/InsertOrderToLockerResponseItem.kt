/*
 * Holds one order record of nineteen string fields, all non-null except lockerId, plus the
 * validForInsert flag, handled by InsertOrderToLockerResponseItemSerializer. Dates, times and
 * phone numbers stay plain strings with no parsing or checks.
 */
package changeDestination.response

import kotlinx.serialization.Serializable

@Serializable(with = InsertOrderToLockerResponseItemSerializer::class)
data class InsertOrderToLockerResponseItem (
    val destinationCity: String,
    val destinationCityDescription: String,
    val destinationText : String,
    val id : String,
    val lockerAddress : String,
    val lockerId : String?,
    val lockerName : String,
    val lockerOrderNumber : String,
    val orderNumber : String,
    val receiverCellNumber : String,
    val receiverLastName : String,
    val receiverName : String,
    val registerCellNumber : String,
    val registerDate : String,
    val registerLastName : String,
    val registerName : String,
    val registerTime : String,
    val state : String,
    val trackNumber : String,
    val validForInsert : Boolean
)
