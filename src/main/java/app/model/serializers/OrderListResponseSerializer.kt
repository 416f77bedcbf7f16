/*
 * Converts OrderListResponse values to and from any kotlinx.serialization format, keeping each
 * property under a fixed element index from 0 to 81. The descriptor names every element in index
 * order and marks which ones may be absent. serialize walks the indices in that same order.
 * deserialize reads elements in whatever order the decoder yields them, records each one in three
 * presence masks, and then passes the values and masks to the OrderListResponse constructor. Four
 * list-valued elements take their serializers from OrderListResponse.childSerializers, so the
 * descriptor, serialize, deserialize and childSerializers must all agree on every index. The
 * file-wide suppression lets the file reference declarations that normal Kotlin visibility rules
 * would hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor carry the
 * InternalSerializationApi marker. The unchecked-cast suppression covers the casts of
 * OrderListResponse.childSerializers entries to concrete list serializers, which cannot be checked
 * at runtime because generics are erased. As an object, one shared instance serves every call and
 * holds no per-call state; all decode state lives in the locals of deserialize.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object OrderListResponseSerializer : GeneratedSerializer<OrderListResponse> {

    /**
     * Declares 82 elements, and this count must equal the number of addElement calls below, since
     * each call takes the next index. The second addElement argument is isOptional: only indices
     * 74, 75, 76, 80 and 81 pass true, so a format may leave them out. Every other element is
     * marked required even though all of them accept null. Passing this links the descriptor back
     * to this serializer, which is how the descriptor reaches childSerializers for element
     * descriptors.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.orderList.response.OrderListResponse", this, 82).apply {
        // This is index 0. Element names are the keys a format such as JSON reads and writes, so
        // renaming one here changes the wire key without touching the Kotlin property. Inserting
        // an element shifts every later index, and the when branches, the mask bits,
        // childSerializers and both encode and decode calls would all have to follow.
        addElement("cancelReason", false)
        addElement("canceled", false)
        addElement("carrierDescription", false)
        addElement("carrierId", false)
        addElement("codIban", false)
        addElement("codNationalId", false)
        addElement("codValue", false)
        addElement("contractState", false)
        addElement("contractStateEnm", false)
        addElement("countryId", false)
        addElement("countryName", false)
        addElement("courierId", false)
        addElement("courierInfo", false)
        addElement("courierName", false)
        addElement("destinationCity", false)
        addElement("destinationCityDescription", false)
        addElement("destinationFloor", false)
        addElement("destinationLat", false)
        addElement("destinationLon", false)
        addElement("destinationNo", false)
        addElement("destinationPostalCode", false)
        addElement("destinationText", false)
        addElement("destinationTextDetail", false)
        addElement("destinationUnit", false)
        addElement("finalAmount", false)
        addElement("hasCod", false)
        addElement("histories", false)
        // At index 27 the wire key is id, but serialize reads and deserialize fills the property
        // orderId. For example, a JSON object {"id":"42"} ends with orderId equal to "42".
        addElement("id", false)
        addElement("isFavourite", false)
        addElement("isLockerOrder", false)
        addElement("isPaid", false)
        addElement("jetState", false)
        addElement("lockerId", false)
        addElement("lockerOrderNumber", false)
        addElement("options", false)
        addElement("pickupOptions", false)
        addElement("orderComment", false)
        addElement("orderNumber", false)
        addElement("originBranch", false)
        addElement("originBranchId", false)
        addElement("originCity", false)
        addElement("originCityDescription", false)
        addElement("originFloor", false)
        addElement("originLat", false)
        addElement("originLon", false)
        addElement("originNo", false)
        addElement("originPostalCode", false)
        addElement("originText", false)
        addElement("originTextDetail", false)
        addElement("originUnit", false)
        addElement("paidAmount", false)
        addElement("parcels", false)
        addElement("payType", false)
        addElement("pickupDate", false)
        addElement("pickupDatePassed", false)
        addElement("pickupFromTime", false)
        addElement("pickupToTime", false)
        addElement("receiverCellNumber", false)
        addElement("receiverLastName", false)
        addElement("receiverName", false)
        addElement("receiverNationalId", false)
        addElement("registerCellNumber", false)
        addElement("registerDate", false)
        addElement("registerLastName", false)
        addElement("registerName", false)
        addElement("registerTime", false)
        addElement("senderCellNumber", false)
        addElement("senderLastName", false)
        addElement("senderName", false)
        addElement("senderNationalId", false)
        addElement("serial", false)
        addElement("state", false)
        addElement("trackNumber", false)
        addElement("type", false)
        // Indices 74 to 76 are the three Boolean elements and the first optional ones. serialize
        // may skip them when they equal false, and deserialize leaves their locals null when they
        // are absent from the input.
        addElement("validForBatchInsert", true)
        addElement("validForInquiry", true)
        addElement("validForInsert", true)
        addElement("voiceNumber", false)
        addElement("zipCode", false)
        addElement("picked", false)
        // Indices 80 and 81 are optional strings, and serialize compares them against null as
        // their default.
        addElement("senderIsForeign", true)
        addElement("receiverAuthCode", true)
    }

    /**
     * Writes every element in ascending index order inside one encodeStructure block, which begins
     * the structure before the first element and ends it after the last. Required elements are
     * always handed to the encoder, null included; whether a null then appears in the output is up
     * to the format. The five optional elements pass a check first. Each element uses the same
     * serializer that childSerializers lists at its index.
     */
    override fun serialize(encoder: Encoder, value: OrderListResponse) {
        encoder.encodeStructure(descriptor) {
            // String.serializer() is the non-null serializer. That is enough here because
            // encodeNullableSerializableElement itself handles a null value by encoding a null
            // marker.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.cancelReason)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.canceled)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.carrierDescription)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.carrierId)
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.codIban)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.codNationalId)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.codValue)
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.contractState)
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.contractStateEnm)
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.countryId)
            encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.countryName)
            encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.courierId)
            encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.courierInfo)
            encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.courierName)
            encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.destinationCity)
            encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.destinationCityDescription)
            encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.destinationFloor)
            encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.destinationLat)
            encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.destinationLon)
            encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.destinationNo)
            encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.destinationPostalCode)
            encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.destinationText)
            encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.destinationTextDetail)
            encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.destinationUnit)
            encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.finalAmount)
            encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.hasCod)
            // The list serializer comes from OrderListResponse.childSerializers at the same index
            // 26 and is cast to its element type. Because generics are erased, that cast succeeds
            // whatever the array really holds, so an index mismatch between that array and this
            // descriptor would not be caught at this line.
            encodeNullableSerializableElement(descriptor, 26, OrderListResponse.childSerializers[26] as KSerializer<List<OrderListResponse.Histories>>, value.histories)
            // The property orderId is written under element 27, whose descriptor name is id.
            encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.orderId)
            encodeNullableSerializableElement(descriptor, 28, String.serializer(), value.isFavourite)
            encodeNullableSerializableElement(descriptor, 29, String.serializer(), value.isLockerOrder)
            encodeNullableSerializableElement(descriptor, 30, String.serializer(), value.isPaid)
            encodeNullableSerializableElement(descriptor, 31, String.serializer(), value.jetState)
            encodeNullableSerializableElement(descriptor, 32, String.serializer(), value.lockerId)
            encodeNullableSerializableElement(descriptor, 33, String.serializer(), value.lockerOrderNumber)
            // Indices 34 and 35 are the next two list elements, and each again takes the
            // serializer at its own index in OrderListResponse.childSerializers.
            encodeNullableSerializableElement(descriptor, 34, OrderListResponse.childSerializers[34] as KSerializer<List<OrderListResponse.Option>>, value.options)
            encodeNullableSerializableElement(descriptor, 35, OrderListResponse.childSerializers[35] as KSerializer<List<OrderListResponse.PickupOption>>, value.pickupOptions)
            encodeNullableSerializableElement(descriptor, 36, String.serializer(), value.orderComment)
            encodeNullableSerializableElement(descriptor, 37, String.serializer(), value.orderNumber)
            encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.originBranch)
            encodeNullableSerializableElement(descriptor, 39, String.serializer(), value.originBranchId)
            encodeNullableSerializableElement(descriptor, 40, String.serializer(), value.originCity)
            encodeNullableSerializableElement(descriptor, 41, String.serializer(), value.originCityDescription)
            encodeNullableSerializableElement(descriptor, 42, String.serializer(), value.originFloor)
            encodeNullableSerializableElement(descriptor, 43, String.serializer(), value.originLat)
            encodeNullableSerializableElement(descriptor, 44, String.serializer(), value.originLon)
            encodeNullableSerializableElement(descriptor, 45, String.serializer(), value.originNo)
            encodeNullableSerializableElement(descriptor, 46, String.serializer(), value.originPostalCode)
            encodeNullableSerializableElement(descriptor, 47, String.serializer(), value.originText)
            encodeNullableSerializableElement(descriptor, 48, String.serializer(), value.originTextDetail)
            encodeNullableSerializableElement(descriptor, 49, String.serializer(), value.originUnit)
            encodeNullableSerializableElement(descriptor, 50, String.serializer(), value.paidAmount)
            // Index 51 is the last list element, and its serializer must match entry 51 of
            // childSerializers and the decode branch for 51.
            encodeNullableSerializableElement(descriptor, 51, OrderListResponse.childSerializers[51] as KSerializer<List<OrderListResponse.Parcel>>, value.parcels)
            encodeNullableSerializableElement(descriptor, 52, String.serializer(), value.payType)
            encodeNullableSerializableElement(descriptor, 53, String.serializer(), value.pickupDate)
            encodeNullableSerializableElement(descriptor, 54, String.serializer(), value.pickupDatePassed)
            encodeNullableSerializableElement(descriptor, 55, String.serializer(), value.pickupFromTime)
            encodeNullableSerializableElement(descriptor, 56, String.serializer(), value.pickupToTime)
            encodeNullableSerializableElement(descriptor, 57, String.serializer(), value.receiverCellNumber)
            encodeNullableSerializableElement(descriptor, 58, String.serializer(), value.receiverLastName)
            encodeNullableSerializableElement(descriptor, 59, String.serializer(), value.receiverName)
            encodeNullableSerializableElement(descriptor, 60, String.serializer(), value.receiverNationalId)
            encodeNullableSerializableElement(descriptor, 61, String.serializer(), value.registerCellNumber)
            encodeNullableSerializableElement(descriptor, 62, String.serializer(), value.registerDate)
            encodeNullableSerializableElement(descriptor, 63, String.serializer(), value.registerLastName)
            encodeNullableSerializableElement(descriptor, 64, String.serializer(), value.registerName)
            encodeNullableSerializableElement(descriptor, 65, String.serializer(), value.registerTime)
            encodeNullableSerializableElement(descriptor, 66, String.serializer(), value.senderCellNumber)
            encodeNullableSerializableElement(descriptor, 67, String.serializer(), value.senderLastName)
            encodeNullableSerializableElement(descriptor, 68, String.serializer(), value.senderName)
            encodeNullableSerializableElement(descriptor, 69, String.serializer(), value.senderNationalId)
            encodeNullableSerializableElement(descriptor, 70, String.serializer(), value.serial)
            encodeNullableSerializableElement(descriptor, 71, String.serializer(), value.state)
            encodeNullableSerializableElement(descriptor, 72, String.serializer(), value.trackNumber)
            encodeNullableSerializableElement(descriptor, 73, String.serializer(), value.type)
            // An optional element is written when shouldEncodeElementDefault returns true, which
            // the format decides from its configuration (JSON's encodeDefaults, for example), or
            // when the value differs from the default false. Because the test is != false, a null
            // value counts as different. With encodeDefaults off, false is omitted, while true and
            // null are both emitted.
            if (shouldEncodeElementDefault(descriptor, 74) || value.validForBatchInsert != false) {
                // The nullable encode call accepts a null here, which is how a null
                // validForBatchInsert reaches the output.
                encodeNullableSerializableElement(descriptor, 74, Boolean.serializer(), value.validForBatchInsert)
            }
            if (shouldEncodeElementDefault(descriptor, 75) || value.validForInquiry != false) {
                encodeNullableSerializableElement(descriptor, 75, Boolean.serializer(), value.validForInquiry)
            }
            if (shouldEncodeElementDefault(descriptor, 76) || value.validForInsert != false) {
                encodeNullableSerializableElement(descriptor, 76, Boolean.serializer(), value.validForInsert)
            }
            // Indices 77 to 79 are required again, so they are written unconditionally between the
            // optional Booleans and the optional strings, keeping strict index order.
            encodeNullableSerializableElement(descriptor, 77, String.serializer(), value.voiceNumber)
            encodeNullableSerializableElement(descriptor, 78, String.serializer(), value.zipCode)
            encodeNullableSerializableElement(descriptor, 79, String.serializer(), value.picked)
            // Here the default is null, so senderIsForeign and receiverAuthCode are skipped only
            // when they are null and the format declines defaults. Any non-null value is written.
            if (shouldEncodeElementDefault(descriptor, 80) || value.senderIsForeign != null) {
                encodeNullableSerializableElement(descriptor, 80, String.serializer(), value.senderIsForeign)
            }
            if (shouldEncodeElementDefault(descriptor, 81) || value.receiverAuthCode != null) {
                encodeNullableSerializableElement(descriptor, 81, String.serializer(), value.receiverAuthCode)
            }
        }
    }

    /**
     * Starts every element at null, then asks the decoder for element indices until DECODE_DONE,
     * decoding each reported index into its local and setting that index's bit in a mask. Elements
     * may arrive in any order, and an element missing from the input simply keeps its null local.
     * Only the masks tell an absent element apart from one present with an explicit null. Finally,
     * all values and masks go positionally to the OrderListResponse constructor.
     */
    override fun deserialize(decoder: Decoder): OrderListResponse {
        // Each local is nullable and starts at null, so an absent element needs no special case
        // here. The local is also passed as the previous value when its element is decoded.
        var cancelReason: String? = null
        var canceled: String? = null
        var carrierDescription: String? = null
        var carrierId: String? = null
        var codIban: String? = null
        var codNationalId: String? = null
        var codValue: String? = null
        var contractState: String? = null
        var contractStateEnm: String? = null
        var countryId: String? = null
        var countryName: String? = null
        var courierId: String? = null
        var courierInfo: String? = null
        var courierName: String? = null
        var destinationCity: String? = null
        var destinationCityDescription: String? = null
        var destinationFloor: String? = null
        var destinationLat: String? = null
        var destinationLon: String? = null
        var destinationNo: String? = null
        var destinationPostalCode: String? = null
        var destinationText: String? = null
        var destinationTextDetail: String? = null
        var destinationUnit: String? = null
        var finalAmount: String? = null
        var hasCod: String? = null
        var histories: List<OrderListResponse.Histories>? = null
        var orderId: String? = null
        var isFavourite: String? = null
        var isLockerOrder: String? = null
        var isPaid: String? = null
        var jetState: String? = null
        var lockerId: String? = null
        var lockerOrderNumber: String? = null
        var options: List<OrderListResponse.Option>? = null
        var pickupOptions: List<OrderListResponse.PickupOption>? = null
        var orderComment: String? = null
        var orderNumber: String? = null
        var originBranch: String? = null
        var originBranchId: String? = null
        var originCity: String? = null
        var originCityDescription: String? = null
        var originFloor: String? = null
        var originLat: String? = null
        var originLon: String? = null
        var originNo: String? = null
        var originPostalCode: String? = null
        var originText: String? = null
        var originTextDetail: String? = null
        var originUnit: String? = null
        var paidAmount: String? = null
        var parcels: List<OrderListResponse.Parcel>? = null
        var payType: String? = null
        var pickupDate: String? = null
        var pickupDatePassed: String? = null
        var pickupFromTime: String? = null
        var pickupToTime: String? = null
        var receiverCellNumber: String? = null
        var receiverLastName: String? = null
        var receiverName: String? = null
        var receiverNationalId: String? = null
        var registerCellNumber: String? = null
        var registerDate: String? = null
        var registerLastName: String? = null
        var registerName: String? = null
        var registerTime: String? = null
        var senderCellNumber: String? = null
        var senderLastName: String? = null
        var senderName: String? = null
        var senderNationalId: String? = null
        var serial: String? = null
        var state: String? = null
        var trackNumber: String? = null
        var type: String? = null
        // The three Boolean locals start as null, not false, because the false default that
        // serialize compares against is not applied here. For example, an absent
        // validForBatchInsert reaches the constructor as null with seen2 bit 0x400 unset.
        var validForBatchInsert: Boolean? = null
        var validForInquiry: Boolean? = null
        var validForInsert: Boolean? = null
        var voiceNumber: String? = null
        var zipCode: String? = null
        var picked: String? = null
        var senderIsForeign: String? = null
        var receiverAuthCode: String? = null
        // Bit masks of the elements read so far, 32 elements per mask
        var seen0 = 0
        // Index i lives in mask i / 32 at bit i % 32. For example, index 45 gives 45 / 32 = 1 and
        // 45 % 32 = 13, so seen1 gets 1 shl 13 = 0x2000, which matches its branch below. Index 81
        // gives seen2 bit 17, which is 0x20000.
        var seen1 = 0
        var seen2 = 0
        // decodeStructure begins the structure, runs this block with the resulting
        // CompositeDecoder as receiver, and then ends the structure, so the loop itself never
        // opens or closes it.
        decoder.decodeStructure(descriptor) {
            loop@while (true) {
                // decodeElementIndex returns the descriptor index of the next element, or
                // DECODE_DONE. Formats may report indices in any order and may report one more
                // than once. A repeated index is decoded again with the earlier value passed as
                // previous, and its mask bit is simply set again.
                when (val index = decodeElementIndex(descriptor)) {
                    // Reaching DECODE_DONE is the only way out of the loop other than a thrown
                    // exception.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Passing the current local as the previous value lets a format that supports
                    // merging combine it with the new input; for a plain string the new value
                    // replaces it. The or-assignment adds bit 0x1 to seen0 without clearing bits
                    // set by earlier elements.
                    0 -> { cancelReason = decodeNullableSerializableElement(descriptor, 0, String.serializer(), cancelReason); seen0 = seen0 or 0x1 }
                    1 -> { canceled = decodeNullableSerializableElement(descriptor, 1, String.serializer(), canceled); seen0 = seen0 or 0x2 }
                    2 -> { carrierDescription = decodeNullableSerializableElement(descriptor, 2, String.serializer(), carrierDescription); seen0 = seen0 or 0x4 }
                    3 -> { carrierId = decodeNullableSerializableElement(descriptor, 3, String.serializer(), carrierId); seen0 = seen0 or 0x8 }
                    4 -> { codIban = decodeNullableSerializableElement(descriptor, 4, String.serializer(), codIban); seen0 = seen0 or 0x10 }
                    5 -> { codNationalId = decodeNullableSerializableElement(descriptor, 5, String.serializer(), codNationalId); seen0 = seen0 or 0x20 }
                    6 -> { codValue = decodeNullableSerializableElement(descriptor, 6, String.serializer(), codValue); seen0 = seen0 or 0x40 }
                    7 -> { contractState = decodeNullableSerializableElement(descriptor, 7, String.serializer(), contractState); seen0 = seen0 or 0x80 }
                    8 -> { contractStateEnm = decodeNullableSerializableElement(descriptor, 8, String.serializer(), contractStateEnm); seen0 = seen0 or 0x100 }
                    9 -> { countryId = decodeNullableSerializableElement(descriptor, 9, String.serializer(), countryId); seen0 = seen0 or 0x200 }
                    10 -> { countryName = decodeNullableSerializableElement(descriptor, 10, String.serializer(), countryName); seen0 = seen0 or 0x400 }
                    11 -> { courierId = decodeNullableSerializableElement(descriptor, 11, String.serializer(), courierId); seen0 = seen0 or 0x800 }
                    12 -> { courierInfo = decodeNullableSerializableElement(descriptor, 12, String.serializer(), courierInfo); seen0 = seen0 or 0x1000 }
                    13 -> { courierName = decodeNullableSerializableElement(descriptor, 13, String.serializer(), courierName); seen0 = seen0 or 0x2000 }
                    14 -> { destinationCity = decodeNullableSerializableElement(descriptor, 14, String.serializer(), destinationCity); seen0 = seen0 or 0x4000 }
                    15 -> { destinationCityDescription = decodeNullableSerializableElement(descriptor, 15, String.serializer(), destinationCityDescription); seen0 = seen0 or 0x8000 }
                    16 -> { destinationFloor = decodeNullableSerializableElement(descriptor, 16, String.serializer(), destinationFloor); seen0 = seen0 or 0x10000 }
                    17 -> { destinationLat = decodeNullableSerializableElement(descriptor, 17, String.serializer(), destinationLat); seen0 = seen0 or 0x20000 }
                    18 -> { destinationLon = decodeNullableSerializableElement(descriptor, 18, String.serializer(), destinationLon); seen0 = seen0 or 0x40000 }
                    19 -> { destinationNo = decodeNullableSerializableElement(descriptor, 19, String.serializer(), destinationNo); seen0 = seen0 or 0x80000 }
                    20 -> { destinationPostalCode = decodeNullableSerializableElement(descriptor, 20, String.serializer(), destinationPostalCode); seen0 = seen0 or 0x100000 }
                    21 -> { destinationText = decodeNullableSerializableElement(descriptor, 21, String.serializer(), destinationText); seen0 = seen0 or 0x200000 }
                    22 -> { destinationTextDetail = decodeNullableSerializableElement(descriptor, 22, String.serializer(), destinationTextDetail); seen0 = seen0 or 0x400000 }
                    23 -> { destinationUnit = decodeNullableSerializableElement(descriptor, 23, String.serializer(), destinationUnit); seen0 = seen0 or 0x800000 }
                    24 -> { finalAmount = decodeNullableSerializableElement(descriptor, 24, String.serializer(), finalAmount); seen0 = seen0 or 0x1000000 }
                    25 -> { hasCod = decodeNullableSerializableElement(descriptor, 25, String.serializer(), hasCod); seen0 = seen0 or 0x2000000 }
                    // This branch must use the same serializer as childSerializers and serialize
                    // at index 26; the unchecked cast is accepted only because of the class-level
                    // suppression.
                    26 -> { histories = decodeNullableSerializableElement(descriptor, 26, OrderListResponse.childSerializers[26] as KSerializer<List<OrderListResponse.Histories>>, histories); seen0 = seen0 or 0x4000000 }
                    27 -> { orderId = decodeNullableSerializableElement(descriptor, 27, String.serializer(), orderId); seen0 = seen0 or 0x8000000 }
                    28 -> { isFavourite = decodeNullableSerializableElement(descriptor, 28, String.serializer(), isFavourite); seen0 = seen0 or 0x10000000 }
                    29 -> { isLockerOrder = decodeNullableSerializableElement(descriptor, 29, String.serializer(), isLockerOrder); seen0 = seen0 or 0x20000000 }
                    30 -> { isPaid = decodeNullableSerializableElement(descriptor, 30, String.serializer(), isPaid); seen0 = seen0 or 0x40000000 }
                    // Index 31 is bit 31, the sign bit. Because 0x80000000 exceeds Int.MAX_VALUE,
                    // Kotlin types that literal as Long, and toInt() turns it into Int.MIN_VALUE
                    // so the or stays an Int operation. seen0 becomes negative once this element
                    // has been read.
                    31 -> { jetState = decodeNullableSerializableElement(descriptor, 31, String.serializer(), jetState); seen0 = seen0 or 0x80000000.toInt() }
                    // Index 32 starts the second mask at bit 0, following index / 32 and index %
                    // 32.
                    32 -> { lockerId = decodeNullableSerializableElement(descriptor, 32, String.serializer(), lockerId); seen1 = seen1 or 0x1 }
                    33 -> { lockerOrderNumber = decodeNullableSerializableElement(descriptor, 33, String.serializer(), lockerOrderNumber); seen1 = seen1 or 0x2 }
                    34 -> { options = decodeNullableSerializableElement(descriptor, 34, OrderListResponse.childSerializers[34] as KSerializer<List<OrderListResponse.Option>>, options); seen1 = seen1 or 0x4 }
                    35 -> { pickupOptions = decodeNullableSerializableElement(descriptor, 35, OrderListResponse.childSerializers[35] as KSerializer<List<OrderListResponse.PickupOption>>, pickupOptions); seen1 = seen1 or 0x8 }
                    36 -> { orderComment = decodeNullableSerializableElement(descriptor, 36, String.serializer(), orderComment); seen1 = seen1 or 0x10 }
                    37 -> { orderNumber = decodeNullableSerializableElement(descriptor, 37, String.serializer(), orderNumber); seen1 = seen1 or 0x20 }
                    38 -> { originBranch = decodeNullableSerializableElement(descriptor, 38, String.serializer(), originBranch); seen1 = seen1 or 0x40 }
                    39 -> { originBranchId = decodeNullableSerializableElement(descriptor, 39, String.serializer(), originBranchId); seen1 = seen1 or 0x80 }
                    40 -> { originCity = decodeNullableSerializableElement(descriptor, 40, String.serializer(), originCity); seen1 = seen1 or 0x100 }
                    41 -> { originCityDescription = decodeNullableSerializableElement(descriptor, 41, String.serializer(), originCityDescription); seen1 = seen1 or 0x200 }
                    42 -> { originFloor = decodeNullableSerializableElement(descriptor, 42, String.serializer(), originFloor); seen1 = seen1 or 0x400 }
                    43 -> { originLat = decodeNullableSerializableElement(descriptor, 43, String.serializer(), originLat); seen1 = seen1 or 0x800 }
                    44 -> { originLon = decodeNullableSerializableElement(descriptor, 44, String.serializer(), originLon); seen1 = seen1 or 0x1000 }
                    45 -> { originNo = decodeNullableSerializableElement(descriptor, 45, String.serializer(), originNo); seen1 = seen1 or 0x2000 }
                    46 -> { originPostalCode = decodeNullableSerializableElement(descriptor, 46, String.serializer(), originPostalCode); seen1 = seen1 or 0x4000 }
                    47 -> { originText = decodeNullableSerializableElement(descriptor, 47, String.serializer(), originText); seen1 = seen1 or 0x8000 }
                    48 -> { originTextDetail = decodeNullableSerializableElement(descriptor, 48, String.serializer(), originTextDetail); seen1 = seen1 or 0x10000 }
                    49 -> { originUnit = decodeNullableSerializableElement(descriptor, 49, String.serializer(), originUnit); seen1 = seen1 or 0x20000 }
                    50 -> { paidAmount = decodeNullableSerializableElement(descriptor, 50, String.serializer(), paidAmount); seen1 = seen1 or 0x40000 }
                    51 -> { parcels = decodeNullableSerializableElement(descriptor, 51, OrderListResponse.childSerializers[51] as KSerializer<List<OrderListResponse.Parcel>>, parcels); seen1 = seen1 or 0x80000 }
                    52 -> { payType = decodeNullableSerializableElement(descriptor, 52, String.serializer(), payType); seen1 = seen1 or 0x100000 }
                    53 -> { pickupDate = decodeNullableSerializableElement(descriptor, 53, String.serializer(), pickupDate); seen1 = seen1 or 0x200000 }
                    54 -> { pickupDatePassed = decodeNullableSerializableElement(descriptor, 54, String.serializer(), pickupDatePassed); seen1 = seen1 or 0x400000 }
                    55 -> { pickupFromTime = decodeNullableSerializableElement(descriptor, 55, String.serializer(), pickupFromTime); seen1 = seen1 or 0x800000 }
                    56 -> { pickupToTime = decodeNullableSerializableElement(descriptor, 56, String.serializer(), pickupToTime); seen1 = seen1 or 0x1000000 }
                    57 -> { receiverCellNumber = decodeNullableSerializableElement(descriptor, 57, String.serializer(), receiverCellNumber); seen1 = seen1 or 0x2000000 }
                    58 -> { receiverLastName = decodeNullableSerializableElement(descriptor, 58, String.serializer(), receiverLastName); seen1 = seen1 or 0x4000000 }
                    59 -> { receiverName = decodeNullableSerializableElement(descriptor, 59, String.serializer(), receiverName); seen1 = seen1 or 0x8000000 }
                    60 -> { receiverNationalId = decodeNullableSerializableElement(descriptor, 60, String.serializer(), receiverNationalId); seen1 = seen1 or 0x10000000 }
                    61 -> { registerCellNumber = decodeNullableSerializableElement(descriptor, 61, String.serializer(), registerCellNumber); seen1 = seen1 or 0x20000000 }
                    62 -> { registerDate = decodeNullableSerializableElement(descriptor, 62, String.serializer(), registerDate); seen1 = seen1 or 0x40000000 }
                    // Index 63 is the top bit of seen1, again written with toInt() because the
                    // literal does not fit in an Int.
                    63 -> { registerLastName = decodeNullableSerializableElement(descriptor, 63, String.serializer(), registerLastName); seen1 = seen1 or 0x80000000.toInt() }
                    // From index 64 the bits go into seen2, and with 82 elements only bits 0 to 17
                    // of seen2 can ever be set.
                    64 -> { registerName = decodeNullableSerializableElement(descriptor, 64, String.serializer(), registerName); seen2 = seen2 or 0x1 }
                    65 -> { registerTime = decodeNullableSerializableElement(descriptor, 65, String.serializer(), registerTime); seen2 = seen2 or 0x2 }
                    66 -> { senderCellNumber = decodeNullableSerializableElement(descriptor, 66, String.serializer(), senderCellNumber); seen2 = seen2 or 0x4 }
                    67 -> { senderLastName = decodeNullableSerializableElement(descriptor, 67, String.serializer(), senderLastName); seen2 = seen2 or 0x8 }
                    68 -> { senderName = decodeNullableSerializableElement(descriptor, 68, String.serializer(), senderName); seen2 = seen2 or 0x10 }
                    69 -> { senderNationalId = decodeNullableSerializableElement(descriptor, 69, String.serializer(), senderNationalId); seen2 = seen2 or 0x20 }
                    70 -> { serial = decodeNullableSerializableElement(descriptor, 70, String.serializer(), serial); seen2 = seen2 or 0x40 }
                    71 -> { state = decodeNullableSerializableElement(descriptor, 71, String.serializer(), state); seen2 = seen2 or 0x80 }
                    72 -> { trackNumber = decodeNullableSerializableElement(descriptor, 72, String.serializer(), trackNumber); seen2 = seen2 or 0x100 }
                    73 -> { type = decodeNullableSerializableElement(descriptor, 73, String.serializer(), type); seen2 = seen2 or 0x200 }
                    // Indices 74 to 76 decode with Boolean.serializer(), unlike the string
                    // elements around them, matching the Boolean entries in childSerializers.
                    74 -> { validForBatchInsert = decodeNullableSerializableElement(descriptor, 74, Boolean.serializer(), validForBatchInsert); seen2 = seen2 or 0x400 }
                    75 -> { validForInquiry = decodeNullableSerializableElement(descriptor, 75, Boolean.serializer(), validForInquiry); seen2 = seen2 or 0x800 }
                    76 -> { validForInsert = decodeNullableSerializableElement(descriptor, 76, Boolean.serializer(), validForInsert); seen2 = seen2 or 0x1000 }
                    77 -> { voiceNumber = decodeNullableSerializableElement(descriptor, 77, String.serializer(), voiceNumber); seen2 = seen2 or 0x2000 }
                    78 -> { zipCode = decodeNullableSerializableElement(descriptor, 78, String.serializer(), zipCode); seen2 = seen2 or 0x4000 }
                    79 -> { picked = decodeNullableSerializableElement(descriptor, 79, String.serializer(), picked); seen2 = seen2 or 0x8000 }
                    80 -> { senderIsForeign = decodeNullableSerializableElement(descriptor, 80, String.serializer(), senderIsForeign); seen2 = seen2 or 0x10000 }
                    // Index 81 is the last branch and sets seen2 bit 17. Any index outside 0 to 81
                    // falls to the else branch and throws UnknownFieldException. A new element at
                    // index 82 would need a branch here, a new bit, a descriptor entry, a larger
                    // descriptor count and a childSerializers entry.
                    81 -> { receiverAuthCode = decodeNullableSerializableElement(descriptor, 81, String.serializer(), receiverAuthCode); seen2 = seen2 or 0x20000 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The arguments are positional, so their order must match the constructor's parameter
        // list, and that order differs from the descriptor's. The masks come first, then the three
        // Booleans, then the strings in descriptor order (with orderId where the key id sits), and
        // the four lists come last. Reordering properties or elements without updating this call
        // would hand values to the wrong parameters whenever the types line up, as they do for the
        // many String? arguments.
        return OrderListResponse(
            seen0,
            seen1,
            seen2,
            validForBatchInsert,
            validForInquiry,
            validForInsert,
            cancelReason,
            canceled,
            carrierDescription,
            carrierId,
            codIban,
            codNationalId,
            codValue,
            contractState,
            contractStateEnm,
            countryId,
            countryName,
            courierId,
            courierInfo,
            courierName,
            destinationCity,
            destinationCityDescription,
            destinationFloor,
            destinationLat,
            destinationLon,
            destinationNo,
            destinationPostalCode,
            destinationText,
            destinationTextDetail,
            destinationUnit,
            finalAmount,
            hasCod,
            orderId,
            isFavourite,
            isLockerOrder,
            isPaid,
            jetState,
            lockerId,
            lockerOrderNumber,
            orderComment,
            orderNumber,
            originBranch,
            originBranchId,
            originCity,
            originCityDescription,
            originFloor,
            originLat,
            originLon,
            originNo,
            originPostalCode,
            originText,
            originTextDetail,
            originUnit,
            paidAmount,
            payType,
            pickupDate,
            pickupDatePassed,
            pickupFromTime,
            pickupToTime,
            receiverCellNumber,
            receiverLastName,
            receiverName,
            receiverNationalId,
            registerCellNumber,
            registerDate,
            registerLastName,
            registerName,
            registerTime,
            senderCellNumber,
            senderLastName,
            senderName,
            senderNationalId,
            serial,
            state,
            trackNumber,
            type,
            voiceNumber,
            zipCode,
            picked,
            senderIsForeign,
            receiverAuthCode,
            histories,
            options,
            pickupOptions,
            parcels,
        )
    }

    /**
     * Returns one serializer per element, in descriptor index order, each wrapped with nullable to
     * match the properties that accept null; the descriptor reads this array to describe its
     * element types. Entries 26, 34, 35 and 51 reuse OrderListResponse.childSerializers, and
     * entries 74 to 76 are Boolean. The expression body builds a new array on every call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (OrderListResponse.childSerializers[26] as KSerializer<List<OrderListResponse.Histories>>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (OrderListResponse.childSerializers[34] as KSerializer<List<OrderListResponse.Option>>).nullable,
        (OrderListResponse.childSerializers[35] as KSerializer<List<OrderListResponse.PickupOption>>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (OrderListResponse.childSerializers[51] as KSerializer<List<OrderListResponse.Parcel>>).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
