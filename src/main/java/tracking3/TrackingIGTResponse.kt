/*
 * Declares the tracking result as a serializable data class of 38 values, whose constructor order
 * fixes the element indices 0 to 37 used by TrackingIGTResponseSerializer. The companion table is
 * read by that serializer's childSerializers, deserialize and serialize, so the table, the
 * constructor and the serializer's descriptor must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package tracking3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class TrackingIGTResponse(
    val barcode : String ,
    val barcodeStates : List<BarcodeState> ,
    val cashAmount : Double ,
    val cityDistance : String ,
    val cod : Double ,
    val contractCode : String ,
    val contractInternalTime : String ,
    val contractKindName : String ,
    val contractStatusName : String ,
    val creatorUserFullName : String ,
    val discount : Double ,
    val dispatchCount : Int ,
    val dispatchValue : Double ,
    val distanceZone : String ,
    val finalAmount : Double ,
    val hasCOD : String ,
    val hasCollectService : String ,
    val onlineSales : Double ,
    val orderNo : String? ,
    val packageService : Double ,
    val payInPlaceAmount : Double ,
    val paymentKindName : String ,
    val receiverAddress : String ,
    val receiverCityName : String ,
    val receiverFullName : String ,
    val receiverIdentityCode : String? ,
    val receiverMobileNumber : String ,
    val senderAddress : String ,
    val senderBranch : String ,
    val senderCityName : String ,
    val senderFullName : String ,
    val senderMobileNumber : String ,
    val senderPhoneNumber : String? ,
    val shippingCost : Double ,
    val specialService : Double ,
    val states : List<TrackingIGTStateResponse> ,
    val tax : Double ,
    val totalWeight : Double ,
){
    /**
     * Slots follow constructor order, and only slots 1 and 35 are non-null. The serializer
     * dereferences those two slots with !!, so shifting entries breaks those reads.
     */
    companion object{
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                ListSerializer(BarcodeState.serializer()),
                null,null,null,null,null,null,null,
                null,null,null,null,null,null,null,
                null,null,null,null,null,null,null,
                null,null,null,null,null,null,null,
                null,null,null,null,null,
                ListSerializer(TrackingIGTStateResponse.serializer()),
                null,null,
            )
    }
}
