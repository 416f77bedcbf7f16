/*
 * Holds the 25 string and parcel-list fields of a tariff and payment-type lookup request and binds
 * them to a serializer object. Decoding goes through the secondary constructor. It takes a bitmask
 * of decoded elements plus nullable values, checks the mask, then delegates to the primary
 * constructor. The companion's typeSerializers array supplies the parcels list serializer, which
 * both encoding and decoding look up by index 18.
 */
@file:OptIn(InternalSerializationApi::class)

package order.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The with argument sends all encoding and decoding of this type through the named object, whose
 * element order must match the property order here; no property has a default, so every element
 * must be present in the input.
 */
@Serializable(with = OrderGetTariffPaymentTypeValuesRequestSerializer::class)
data class OrderGetTariffPaymentTypeValuesRequest(
    val destinationCity: String,
    val destinationLat: String,
    val destinationLon: String,
    val destinationNo: String,
    val destinationPostalCode: String,
    val destinationText: String,
    val destinationTextDetail: String,
    val destinationUnit: String,
    val isLockerOrder: String,
    val lockerId: String,
    val originCity: String,
    val originLat: String,
    val originLon: String,
    val originNo: String,
    val originPostalCode: String,
    val originText: String,
    val originTextDetail: String,
    val originUnit: String,
    val parcels: List<ParcelRequest>,
    val receiverCellNumber: String,
    val receiverLastName: String,
    val receiverName: String,
    val senderCellNumber: String,
    val senderLastName: String,
    val senderName: String,
) {
    /**
     * Called by the serializer's deserialize with seen1 as a bitmask where bit i (1 shl i) marks
     * element i as decoded; for example, parcels at index 18 sets 0x40000.
     */
    constructor(
        seen1: Int,
        destinationCity: String?,
        destinationLat: String?,
        destinationLon: String?,
        destinationNo: String?,
        destinationPostalCode: String?,
        destinationText: String?,
        destinationTextDetail: String?,
        destinationUnit: String?,
        isLockerOrder: String?,
        lockerId: String?,
        originCity: String?,
        originLat: String?,
        originLon: String?,
        originNo: String?,
        originPostalCode: String?,
        originText: String?,
        originTextDetail: String?,
        originUnit: String?,
        parcels: List<ParcelRequest>?,
        receiverCellNumber: String?,
        receiverLastName: String?,
        receiverName: String?,
        senderCellNumber: String?,
        senderLastName: String?,
        senderName: String?,
    ) : this(
        kotlin.run {
            // All 25 elements are required; fail before building the instance if any was not decoded.
            if (0x1ffffff != (seen1 and 0x1ffffff)) {
                // Passes the mask and descriptor so the exception can name each absent element;
                // for example, if senderName (index 24) never arrived, seen1 is 0x0ffffff and the
                // 0x1000000 bit is missing.
                throwMissingFieldException(seen1, 0x1ffffff, OrderGetTariffPaymentTypeValuesRequestSerializer.descriptor)
            }
            // Once the mask is full every argument has been assigned, so the !! assertions here
            // and below do not fail for missing data.
            destinationCity!!
        },
        destinationLat!!,
        destinationLon!!,
        destinationNo!!,
        destinationPostalCode!!,
        destinationText!!,
        destinationTextDetail!!,
        destinationUnit!!,
        isLockerOrder!!,
        lockerId!!,
        originCity!!,
        originLat!!,
        originLon!!,
        originNo!!,
        originPostalCode!!,
        originText!!,
        originTextDetail!!,
        originUnit!!,
        parcels!!,
        receiverCellNumber!!,
        receiverLastName!!,
        receiverName!!,
        senderCellNumber!!,
        senderLastName!!,
        senderName!!,
    )

    companion object {
        // Indexed by element position. Only index 18 (parcels) holds a serializer; the others are
        // null because their strings go through encodeStringElement and decodeStringElement
        // directly.
        val typeSerializers: Array<KSerializer<out Any?>?> =
            arrayOf(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ListSerializer(ParcelRequest.serializer()),
                null,
                null,
                null,
                null,
                null,
                null,
            )
    }
}
