/*
 * Holds one tracking state entry. Its serial form goes through the hand-written
 * TrackingIGTStateResponseSerializer, which requires all ten keys, the nullable ones included, and
 * keeps the element order and indexes.
 */
package tracking3

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable(with = TrackingIGTStateResponseSerializer::class)
data class TrackingIGTStateResponse(
    @SerialName("lockerAddress")    val lockerAddress: String,
    @SerialName("lockerLocation")   val lockerLocation: String,
    @SerialName("lockerName")       val lockerName: String?,
    @SerialName("operationCityName")val operationCityName: String,
    @SerialName("operationDateTime")val operationDateTime: String?,
    @SerialName("operationNodeName")val operationNodeName: String,
    @SerialName("operationUserFullName") val operationUserFullName: String,
    @SerialName("receiverName")     val receiverName: String?,
    @SerialName("stateNo")          val stateNo: Int,
    @SerialName("stateTitle")       val stateTitle: String
)
