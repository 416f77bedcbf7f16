/*
 * Converts TrackingIGTResponse to and from any kotlinx.serialization format as a structure of 38
 * named, non-optional elements. The descriptor fixes each element's name and index. deserialize
 * loops over the indices the decoder reports, stores each value in a local and marks it in two bit
 * masks, then checks after endStructure that all 38 bits are set before building the object.
 * serialize writes the same elements in index order. Both directions take the list serializers for
 * indices 1 and 35 from the companion table of TrackingIGTResponse, which childSerializers also
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package tracking3

import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwArrayMissingFieldException
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

/**
 * A single instance with no mutable fields; all per-call state lives in locals of deserialize and
 * serialize.
 */
object TrackingIGTResponseSerializer : GeneratedSerializer<TrackingIGTResponse> {
    /**
     * Built once with 38 slots, and each addElement call takes the next index, so the order of
     * these calls must match the constructor order and the when branches in deserialize. Passing
     * false marks every element as non-optional, which agrees with the mask check in deserialize
     * that rejects input lacking any of them. The serial name given here, not the Kotlin package,
     * is the type name formats see.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.tracking.responspe.TrackingIGTResponse", this, 38).apply {
            addElement("barcode", false)
            addElement("barcodeStates", false)
            addElement("cashAmount", false)
            addElement("cityDistance", false)
            addElement("cod", false)
            addElement("contractCode", false)
            addElement("contractInternalTime", false)
            addElement("contractKindName", false)
            addElement("contractStatusName", false)
            addElement("creatorUserFullName", false)
            addElement("discount", false)
            addElement("dispatchCount", false)
            addElement("dispatchValue", false)
            addElement("distanceZone", false)
            addElement("finalAmount", false)
            addElement("hasCOD", false)
            addElement("hasCollectService", false)
            addElement("onlineSales", false)
            // Required yet nullable: the key must be present, but its value may be null;
            // receiverIdentityCode and senderPhoneNumber follow the same rule.
            addElement("orderNo", false)
            addElement("packageService", false)
            addElement("payInPlaceAmount", false)
            addElement("paymentKindName", false)
            addElement("receiverAddress", false)
            addElement("receiverCityName", false)
            addElement("receiverFullName", false)
            addElement("receiverIdentityCode", false)
            addElement("receiverMobileNumber", false)
            addElement("senderAddress", false)
            addElement("senderBranch", false)
            addElement("senderCityName", false)
            addElement("senderFullName", false)
            addElement("senderMobileNumber", false)
            addElement("senderPhoneNumber", false)
            addElement("shippingCost", false)
            addElement("specialService", false)
            addElement("states", false)
            addElement("tax", false)
            addElement("totalWeight", false)
        }

    /**
     * Returns one serializer per element in index order. The three String fields that may be null
     * use StringSerializer.nullable, and the two list entries reuse the companion table, so a null
     * in slot 1 or 35 makes this throw NullPointerException.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, // barcode
        TrackingIGTResponse.childSerializers[1]!!, // barcodeStates
        DoubleSerializer, // cashAmount
        StringSerializer, // cityDistance
        DoubleSerializer, // cod
        StringSerializer, // contractCode
        StringSerializer, // contractInternalTime
        StringSerializer, // contractKindName
        StringSerializer, // contractStatusName
        StringSerializer, // creatorUserFullName
        DoubleSerializer, // discount
        IntSerializer,    // dispatchCount
        DoubleSerializer, // dispatchValue
        StringSerializer, // distanceZone
        DoubleSerializer, // finalAmount
        StringSerializer, // hasCOD
        StringSerializer, // hasCollectService
        DoubleSerializer, // onlineSales
        StringSerializer.nullable, // orderNo
        DoubleSerializer, // packageService
        DoubleSerializer, // payInPlaceAmount
        StringSerializer, // paymentKindName
        StringSerializer, // receiverAddress
        StringSerializer, // receiverCityName
        StringSerializer, // receiverFullName
        StringSerializer.nullable, // receiverIdentityCode
        StringSerializer, // receiverMobileNumber
        StringSerializer, // senderAddress
        StringSerializer, // senderBranch
        StringSerializer, // senderCityName
        StringSerializer, // senderFullName
        StringSerializer, // senderMobileNumber
        StringSerializer.nullable, // senderPhoneNumber
        DoubleSerializer, // shippingCost
        DoubleSerializer, // specialService
        TrackingIGTResponse.childSerializers[35]!!, // states
        DoubleSerializer, // tax
        DoubleSerializer  // totalWeight
    )

    /**
     * Reads elements in whatever order the decoder yields them, so keys may arrive out of order. A
     * key absent from the input leaves its bit clear and leads to the exception below. A key seen
     * twice is decoded again, and for scalars the later value wins.
     */
    override fun deserialize(decoder: Decoder): TrackingIGTResponse {
        // Every element read must come after beginStructure and before the matching endStructure
        // on the same descriptor.
        val dec = decoder.beginStructure(descriptor)
        // Local reference to the shared companion table; only slots 1 and 35 are read from it.
        val childSerializers = TrackingIGTResponse.childSerializers
        // Bit i of _mutableFields0 records element i for 0 to 31, and bit i of _mutableFields1
        // records element 32 + i for 32 to 37, so two Ints cover all 38 elements.
        var _mutableFields0 = 0
        var _mutableFields1 = 0

        // References start as null and primitives as zero. These values only fill the locals until
        // decoded and never reach the result, because the mask check rejects any element that was
        // not read.
        var barcode: String? = null
        var barcodeStates: List<BarcodeState>? = null
        var cashAmount = 0.0
        var cityDistance: String? = null
        var cod = 0.0
        var contractCode: String? = null
        var contractInternalTime: String? = null
        var contractKindName: String? = null
        var contractStatusName: String? = null
        var creatorUserFullName: String? = null
        var discount = 0.0
        var dispatchCount = 0
        var dispatchValue = 0.0
        var distanceZone: String? = null
        var finalAmount = 0.0
        var hasCOD: String? = null
        var hasCollectService: String? = null
        var onlineSales = 0.0
        var orderNo: String? = null
        var packageService = 0.0
        var payInPlaceAmount = 0.0
        var paymentKindName: String? = null
        var receiverAddress: String? = null
        var receiverCityName: String? = null
        var receiverFullName: String? = null
        var receiverIdentityCode: String? = null
        var receiverMobileNumber: String? = null
        var senderAddress: String? = null
        var senderBranch: String? = null
        var senderCityName: String? = null
        var senderFullName: String? = null
        var senderMobileNumber: String? = null
        var senderPhoneNumber: String? = null
        var shippingCost = 0.0
        var specialService = 0.0
        var states: List<TrackingIGTStateResponse>? = null
        var tax = 0.0
        var totalWeight = 0.0

        var loop = true
        while (loop) {
            // Any index other than DECODE_DONE or 0 to 37, such as CompositeDecoder.UNKNOWN_NAME,
            // reaches the else branch and throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                // Each branch stores its value and sets the bit for its index; index 0 sets bit 0,
                // the value 1.
                0 -> { barcode = dec.decodeStringElement(descriptor, 0); _mutableFields0 = _mutableFields0 or (1 shl 0) }
                // The current list, null on first sight, is passed as the previous value, so for a
                // repeated barcodeStates key the decoder decides whether to merge or replace. The
                // unchecked cast relies on slot 1 holding a list of BarcodeState.
                1 -> { barcodeStates = dec.decodeSerializableElement(descriptor, 1, childSerializers[1]!!, barcodeStates) as List<BarcodeState>; _mutableFields0 = _mutableFields0 or (1 shl 1) }
                2 -> { cashAmount = dec.decodeDoubleElement(descriptor, 2); _mutableFields0 = _mutableFields0 or (1 shl 2) }
                3 -> { cityDistance = dec.decodeStringElement(descriptor, 3); _mutableFields0 = _mutableFields0 or (1 shl 3) }
                4 -> { cod = dec.decodeDoubleElement(descriptor, 4); _mutableFields0 = _mutableFields0 or (1 shl 4) }
                5 -> { contractCode = dec.decodeStringElement(descriptor, 5); _mutableFields0 = _mutableFields0 or (1 shl 5) }
                6 -> { contractInternalTime = dec.decodeStringElement(descriptor, 6); _mutableFields0 = _mutableFields0 or (1 shl 6) }
                7 -> { contractKindName = dec.decodeStringElement(descriptor, 7); _mutableFields0 = _mutableFields0 or (1 shl 7) }
                8 -> { contractStatusName = dec.decodeStringElement(descriptor, 8); _mutableFields0 = _mutableFields0 or (1 shl 8) }
                9 -> { creatorUserFullName = dec.decodeStringElement(descriptor, 9); _mutableFields0 = _mutableFields0 or (1 shl 9) }
                10 -> { discount = dec.decodeDoubleElement(descriptor, 10); _mutableFields0 = _mutableFields0 or (1 shl 10) }
                11 -> { dispatchCount = dec.decodeIntElement(descriptor, 11); _mutableFields0 = _mutableFields0 or (1 shl 11) }
                12 -> { dispatchValue = dec.decodeDoubleElement(descriptor, 12); _mutableFields0 = _mutableFields0 or (1 shl 12) }
                13 -> { distanceZone = dec.decodeStringElement(descriptor, 13); _mutableFields0 = _mutableFields0 or (1 shl 13) }
                14 -> { finalAmount = dec.decodeDoubleElement(descriptor, 14); _mutableFields0 = _mutableFields0 or (1 shl 14) }
                15 -> { hasCOD = dec.decodeStringElement(descriptor, 15); _mutableFields0 = _mutableFields0 or (1 shl 15) }
                16 -> { hasCollectService = dec.decodeStringElement(descriptor, 16); _mutableFields0 = _mutableFields0 or (1 shl 16) }
                17 -> { onlineSales = dec.decodeDoubleElement(descriptor, 17); _mutableFields0 = _mutableFields0 or (1 shl 17) }
                // Decoded through StringSerializer, not decodeStringElement, so an explicit null
                // is accepted. The bit is set either way, so a null still counts as present.
                18 -> { orderNo = dec.decodeNullableSerializableElement(descriptor, 18, StringSerializer, orderNo); _mutableFields0 = _mutableFields0 or (1 shl 18) }
                19 -> { packageService = dec.decodeDoubleElement(descriptor, 19); _mutableFields0 = _mutableFields0 or (1 shl 19) }
                20 -> { payInPlaceAmount = dec.decodeDoubleElement(descriptor, 20); _mutableFields0 = _mutableFields0 or (1 shl 20) }
                21 -> { paymentKindName = dec.decodeStringElement(descriptor, 21); _mutableFields0 = _mutableFields0 or (1 shl 21) }
                22 -> { receiverAddress = dec.decodeStringElement(descriptor, 22); _mutableFields0 = _mutableFields0 or (1 shl 22) }
                23 -> { receiverCityName = dec.decodeStringElement(descriptor, 23); _mutableFields0 = _mutableFields0 or (1 shl 23) }
                24 -> { receiverFullName = dec.decodeStringElement(descriptor, 24); _mutableFields0 = _mutableFields0 or (1 shl 24) }
                25 -> { receiverIdentityCode = dec.decodeNullableSerializableElement(descriptor, 25, StringSerializer, receiverIdentityCode); _mutableFields0 = _mutableFields0 or (1 shl 25) }
                26 -> { receiverMobileNumber = dec.decodeStringElement(descriptor, 26); _mutableFields0 = _mutableFields0 or (1 shl 26) }
                27 -> { senderAddress = dec.decodeStringElement(descriptor, 27); _mutableFields0 = _mutableFields0 or (1 shl 27) }
                28 -> { senderBranch = dec.decodeStringElement(descriptor, 28); _mutableFields0 = _mutableFields0 or (1 shl 28) }
                29 -> { senderCityName = dec.decodeStringElement(descriptor, 29); _mutableFields0 = _mutableFields0 or (1 shl 29) }
                30 -> { senderFullName = dec.decodeStringElement(descriptor, 30); _mutableFields0 = _mutableFields0 or (1 shl 30) }
                // Bit 31 is the sign bit of an Int. Once this line has run on a complete input,
                // the first mask equals -1, the value 0xFFFFFFFF.toInt() compared below.
                31 -> { senderMobileNumber = dec.decodeStringElement(descriptor, 31); _mutableFields0 = _mutableFields0 or (1 shl 31) }
                // From index 32 on, bits go into the second mask starting again at bit 0: element
                // 32 sets bit 0 and element 37 sets bit 5.
                32 -> { senderPhoneNumber = dec.decodeNullableSerializableElement(descriptor, 32, StringSerializer, senderPhoneNumber); _mutableFields1 = _mutableFields1 or (1 shl 0) }
                33 -> { shippingCost = dec.decodeDoubleElement(descriptor, 33); _mutableFields1 = _mutableFields1 or (1 shl 1) }
                34 -> { specialService = dec.decodeDoubleElement(descriptor, 34); _mutableFields1 = _mutableFields1 or (1 shl 2) }
                // Element 35 sets bit 3 of the second mask (35 − 32 = 3).
                35 -> { states = dec.decodeSerializableElement(descriptor, 35, childSerializers[35]!!, states) as List<TrackingIGTStateResponse>; _mutableFields1 = _mutableFields1 or (1 shl 3) }
                36 -> { tax = dec.decodeDoubleElement(descriptor, 36); _mutableFields1 = _mutableFields1 or (1 shl 4) }
                37 -> { totalWeight = dec.decodeDoubleElement(descriptor, 37); _mutableFields1 = _mutableFields1 or (1 shl 5) }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before validation, so the decoder finishes the structure even when a
        // required element turns out to be missing.
        dec.endStructure(descriptor)

        // all 38 fields are required
        if (_mutableFields0 != 0xFFFFFFFF.toInt() || (_mutableFields1 and 0x3F) != 0x3F) {
            // Example: if only tax (index 36, bit 4, value 16) is missing, _mutableFields1 is 0x2F
            // (47). Then 47 and 0x3F is 47, not 63, so this call gets the seen and expected masks
            // and throws MissingFieldException for the unset elements.
            throwArrayMissingFieldException(
                intArrayOf(_mutableFields0, _mutableFields1),
                intArrayOf(0xFFFFFFFF.toInt(), 0x3F),
                descriptor
            )
        }

        // Reaching here means every bit was set, so each non-null String and list local was
        // assigned by its decode call and no !! can throw. The three nullable fields pass through
        // as decoded. The arguments are positional, so they must track the constructor order
        // exactly.
        return TrackingIGTResponse(
            barcode!!,
            barcodeStates!!,
            cashAmount,
            cityDistance!!,
            cod,
            contractCode!!,
            contractInternalTime!!,
            contractKindName!!,
            contractStatusName!!,
            creatorUserFullName!!,
            discount,
            dispatchCount,
            dispatchValue,
            distanceZone!!,
            finalAmount,
            hasCOD!!,
            hasCollectService!!,
            onlineSales,
            orderNo,
            packageService,
            payInPlaceAmount,
            paymentKindName!!,
            receiverAddress!!,
            receiverCityName!!,
            receiverFullName!!,
            receiverIdentityCode,
            receiverMobileNumber!!,
            senderAddress!!,
            senderBranch!!,
            senderCityName!!,
            senderFullName!!,
            senderMobileNumber!!,
            senderPhoneNumber,
            shippingCost,
            specialService,
            states!!,
            tax,
            totalWeight
        )
    }

    /**
     * Writes all 38 elements in index order and skips none whatever their value, which keeps the
     * output acceptable to the all-required check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: TrackingIGTResponse) {
        val enc = encoder.beginStructure(descriptor)
        // Same shared table as in deserialize; the casts at indices 1 and 35 are unchecked and
        // rely on those slots holding the matching list serializers.
        val childSerializers = TrackingIGTResponse.childSerializers
        enc.encodeStringElement(descriptor, 0, value.barcode)
        enc.encodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<List<BarcodeState>>, value.barcodeStates)
        enc.encodeDoubleElement(descriptor, 2, value.cashAmount)
        enc.encodeStringElement(descriptor, 3, value.cityDistance)
        enc.encodeDoubleElement(descriptor, 4, value.cod)
        enc.encodeStringElement(descriptor, 5, value.contractCode)
        enc.encodeStringElement(descriptor, 6, value.contractInternalTime)
        enc.encodeStringElement(descriptor, 7, value.contractKindName)
        enc.encodeStringElement(descriptor, 8, value.contractStatusName)
        enc.encodeStringElement(descriptor, 9, value.creatorUserFullName)
        enc.encodeDoubleElement(descriptor, 10, value.discount)
        enc.encodeIntElement(descriptor, 11, value.dispatchCount)
        enc.encodeDoubleElement(descriptor, 12, value.dispatchValue)
        enc.encodeStringElement(descriptor, 13, value.distanceZone)
        enc.encodeDoubleElement(descriptor, 14, value.finalAmount)
        enc.encodeStringElement(descriptor, 15, value.hasCOD)
        enc.encodeStringElement(descriptor, 16, value.hasCollectService)
        enc.encodeDoubleElement(descriptor, 17, value.onlineSales)
        // Nullable elements go through StringSerializer via encodeNullableSerializableElement, so
        // a null is handed to the encoder as a null value rather than failing as a String write
        // would.
        enc.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.orderNo)
        enc.encodeDoubleElement(descriptor, 19, value.packageService)
        enc.encodeDoubleElement(descriptor, 20, value.payInPlaceAmount)
        enc.encodeStringElement(descriptor, 21, value.paymentKindName)
        enc.encodeStringElement(descriptor, 22, value.receiverAddress)
        enc.encodeStringElement(descriptor, 23, value.receiverCityName)
        enc.encodeStringElement(descriptor, 24, value.receiverFullName)
        enc.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.receiverIdentityCode)
        enc.encodeStringElement(descriptor, 26, value.receiverMobileNumber)
        enc.encodeStringElement(descriptor, 27, value.senderAddress)
        enc.encodeStringElement(descriptor, 28, value.senderBranch)
        enc.encodeStringElement(descriptor, 29, value.senderCityName)
        enc.encodeStringElement(descriptor, 30, value.senderFullName)
        enc.encodeStringElement(descriptor, 31, value.senderMobileNumber)
        enc.encodeNullableSerializableElement(descriptor, 32, StringSerializer, value.senderPhoneNumber)
        enc.encodeDoubleElement(descriptor, 33, value.shippingCost)
        enc.encodeDoubleElement(descriptor, 34, value.specialService)
        enc.encodeSerializableElement(descriptor, 35, childSerializers[35] as KSerializer<List<TrackingIGTStateResponse>>, value.states)
        enc.encodeDoubleElement(descriptor, 36, value.tax)
        enc.encodeDoubleElement(descriptor, 37, value.totalWeight)
        // Closes the structure opened by beginStructure on the same descriptor.
        enc.endStructure(descriptor)
    }
}
