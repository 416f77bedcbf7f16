/*
 * Converts an InsertOrderResponseItem to and from any kotlinx.serialization format by mapping its
 * 82 elements to indexes 0 through 81. The descriptor fixes each element's name, index and
 * optional flag. serialize walks the indexes in ascending order. deserialize takes indexes in
 * whatever order the decoder reports them, parks each value in a local slot and records its
 * presence in one of three bit masks. All three methods share InsertOrderResponseItem.serializers
 * for the four list elements and the built-in string and boolean serializers for the rest, so
 * index, name, slot, mask bit and child-serializer position must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package insertorder.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The opt-in covers GeneratedSerializer, PluginGeneratedSerialDescriptor and the other internal or
 * experimental serialization APIs used below; without it each use of those APIs would be flagged
 * by the compiler.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InsertOrderResponseItemSerializer : GeneratedSerializer<InsertOrderResponseItem> {
    /**
     * Element names are the keys a format such as Json reads and writes. Index i is the position
     * of the ith addElement call, so cancelReason is 0 and senderIsForeign is 81, and the count 82
     * passed here must equal the number of calls. The first argument is the structure's serial
     * name. Passing this object lets the descriptor build its element descriptors from
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.insertOrder.response.InsertOrderResponseItem", InsertOrderResponseItemSerializer, 82).apply {
                        // The second argument is the optional flag. false marks an element the
                        // format may expect to find; true marks one that may be absent. Only
                        // lockerName, validForBatchInsert, validForInquiry, validForInsert and
                        // senderIsForeign are true.
                        addElement("cancelReason", false)
                        // Index 1. Renaming an element here changes its key in the encoded form
                        // but not its index, so serialize and deserialize still agree with each
                        // other.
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
                        // Index 26, the first of four list-valued elements, the others being 35,
                        // 36 and 52. Its serializer comes from InsertOrderResponseItem.serializers
                        // rather than a built-in.
                        addElement("histories", false)
                        // Index 27, where the string serializer is used again after the histories
                        // list.
                        addElement("id", false)
                        addElement("isFavourite", false)
                        addElement("isLockerOrder", false)
                        addElement("isPaid", false)
                        addElement("jetState", false)
                        addElement("lockerId", false)
                        // Index 33, the first optional element; serialize leaves it out while it
                        // is null unless defaults are requested.
                        addElement("lockerName", true)
                        addElement("lockerOrderNumber", false)
                        // Indexes 35 and 36 are both lists of strings, each with its own entry in
                        // the shared serializer array.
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
                        // Index 52, the last list-valued element.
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
                        // Index 74, the last required element before the optional Boolean run at
                        // 75 to 77.
                        addElement("type", false)
                        // Indexes 75 to 77 are the only Boolean-valued elements, and all three are
                        // optional.
                        addElement("validForBatchInsert", true)
                        addElement("validForInquiry", true)
                        addElement("validForInsert", true)
                        // Index 78; required string elements continue here through index 80.
                        addElement("voiceNumber", false)
                        addElement("zipCode", false)
                        addElement("picked", false)
                        // Index 81, the last element. It is optional and is written and read with
                        // the string serializer.
                        addElement("senderIsForeign", true)
                        
    }
    /**
     * Writes every element in ascending index order between beginStructure and endStructure, so
     * formats that emit keys in call order, such as Json, produce them in descriptor order.
     * Required elements are always written, and a null value goes out as an explicit null. The
     * five optional elements are written only after the checks below.
     */
    override fun serialize(encoder: Encoder, value: InsertOrderResponseItem) {
        // Every element write goes through this composite output, and each call passes the same
        // descriptor that opens and closes the structure.
        val compositeOutput = encoder.beginStructure(descriptor)
        // Only positions 26, 35, 36 and 52 of this array are read here, each cast unchecked to its
        // list type. The array must therefore keep those serializers at those positions.
        val serializers: Array<KSerializer<*>> = InsertOrderResponseItem.serializers
        // The optional elements are read into locals once, so the same value is both tested and
        // written. cancelReason is read the same way, although element 0 is written
        // unconditionally.
        val cancelReason = value.cancelReason
        val senderIsForeign = value.senderIsForeign
        val validForInsert = value.validForInsert
        val validForInquiry = value.validForInquiry
        val validForBatchInsert = value.validForBatchInsert
        val lockerName = value.lockerName
        // Element 0 comes first. Each call passes the index that matches the descriptor's
        // addElement order, and encodeNullableSerializableElement writes a null value as null
        // instead of skipping it.
        compositeOutput.encodeNullableSerializableElement(descriptor,0, kotlinx.serialization.internal.StringSerializer, cancelReason)
        // canceled goes through the string serializer like most elements; only indexes 26, 35, 36,
        // 52 and 75 to 77 use something else.
        compositeOutput.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.canceled)
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.carrierDescription)
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.StringSerializer, value.carrierId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.StringSerializer, value.codIban)
        compositeOutput.encodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, value.codNationalId)
        compositeOutput.encodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.StringSerializer, value.codValue)
        compositeOutput.encodeNullableSerializableElement(descriptor,7, kotlinx.serialization.internal.StringSerializer, value.contractState)
        compositeOutput.encodeNullableSerializableElement(descriptor,8, kotlinx.serialization.internal.StringSerializer, value.contractStateEnm)
        compositeOutput.encodeNullableSerializableElement(descriptor,9, kotlinx.serialization.internal.StringSerializer, value.countryId)
        compositeOutput.encodeNullableSerializableElement(descriptor,10, kotlinx.serialization.internal.StringSerializer, value.countryName)
        compositeOutput.encodeNullableSerializableElement(descriptor,11, kotlinx.serialization.internal.StringSerializer, value.courierId)
        compositeOutput.encodeNullableSerializableElement(descriptor,12, kotlinx.serialization.internal.StringSerializer, value.courierInfo)
        compositeOutput.encodeNullableSerializableElement(descriptor,13, kotlinx.serialization.internal.StringSerializer, value.courierName)
        compositeOutput.encodeNullableSerializableElement(descriptor,14, kotlinx.serialization.internal.StringSerializer, value.destinationCity)
        compositeOutput.encodeNullableSerializableElement(descriptor,15, kotlinx.serialization.internal.StringSerializer, value.destinationCityDescription)
        compositeOutput.encodeNullableSerializableElement(descriptor,16, kotlinx.serialization.internal.StringSerializer, value.destinationFloor)
        compositeOutput.encodeNullableSerializableElement(descriptor,17, kotlinx.serialization.internal.StringSerializer, value.destinationLat)
        compositeOutput.encodeNullableSerializableElement(descriptor,18, kotlinx.serialization.internal.StringSerializer, value.destinationLon)
        compositeOutput.encodeNullableSerializableElement(descriptor,19, kotlinx.serialization.internal.StringSerializer, value.destinationNo)
        compositeOutput.encodeNullableSerializableElement(descriptor,20, kotlinx.serialization.internal.StringSerializer, value.destinationPostalCode)
        compositeOutput.encodeNullableSerializableElement(descriptor,21, kotlinx.serialization.internal.StringSerializer, value.destinationText)
        compositeOutput.encodeNullableSerializableElement(descriptor,22, kotlinx.serialization.internal.StringSerializer, value.destinationTextDetail)
        compositeOutput.encodeNullableSerializableElement(descriptor,23, kotlinx.serialization.internal.StringSerializer, value.destinationUnit)
        compositeOutput.encodeNullableSerializableElement(descriptor,24, kotlinx.serialization.internal.StringSerializer, value.finalAmount)
        compositeOutput.encodeNullableSerializableElement(descriptor,25, kotlinx.serialization.internal.StringSerializer, value.hasCod)
        // histories uses the serializer at position 26 of the shared array, the same one
        // childSerializers and deserialize use for this index.
        compositeOutput.encodeNullableSerializableElement(descriptor,26, serializers[26] as KSerializer<List<History>>, value.histories)
        compositeOutput.encodeNullableSerializableElement(descriptor,27, kotlinx.serialization.internal.StringSerializer, value.id)
        compositeOutput.encodeNullableSerializableElement(descriptor,28, kotlinx.serialization.internal.StringSerializer, value.isFavourite)
        compositeOutput.encodeNullableSerializableElement(descriptor,29, kotlinx.serialization.internal.StringSerializer, value.isLockerOrder)
        compositeOutput.encodeNullableSerializableElement(descriptor,30, kotlinx.serialization.internal.StringSerializer, value.isPaid)
        compositeOutput.encodeNullableSerializableElement(descriptor,31, kotlinx.serialization.internal.StringSerializer, value.jetState)
        compositeOutput.encodeNullableSerializableElement(descriptor,32, kotlinx.serialization.internal.StringSerializer, value.lockerId)
        // Optional elements are written only when they differ from their default or defaults are requested
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 33) || lockerName != null)
        {
                // Reached when lockerName is non-null or the format asked for defaults. Example:
                // with Json and encodeDefaults off, a null lockerName produces no lockerName key
                // at all, while a null required field such as lockerId still appears as null.
                compositeOutput.encodeNullableSerializableElement(descriptor,33, kotlinx.serialization.internal.StringSerializer, lockerName)
        }
        // Index 34 is written unconditionally right after the optional 33, which keeps the
        // ascending index order.
        compositeOutput.encodeNullableSerializableElement(descriptor,34, kotlinx.serialization.internal.StringSerializer, value.lockerOrderNumber)
        // options and pickupOptions (35 and 36) are both List<String>, but each takes its own
        // entry of the shared array, so the serializers at the two positions can differ.
        compositeOutput.encodeNullableSerializableElement(descriptor,35, serializers[35] as KSerializer<List<String>>, value.options)
        compositeOutput.encodeNullableSerializableElement(descriptor,36, serializers[36] as KSerializer<List<String>>, value.pickupOptions)
        compositeOutput.encodeNullableSerializableElement(descriptor,37, kotlinx.serialization.internal.StringSerializer, value.orderComment)
        compositeOutput.encodeNullableSerializableElement(descriptor,38, kotlinx.serialization.internal.StringSerializer, value.orderNumber)
        compositeOutput.encodeNullableSerializableElement(descriptor,39, kotlinx.serialization.internal.StringSerializer, value.originBranch)
        compositeOutput.encodeNullableSerializableElement(descriptor,40, kotlinx.serialization.internal.StringSerializer, value.originBranchId)
        compositeOutput.encodeNullableSerializableElement(descriptor,41, kotlinx.serialization.internal.StringSerializer, value.originCity)
        compositeOutput.encodeNullableSerializableElement(descriptor,42, kotlinx.serialization.internal.StringSerializer, value.originCityDescription)
        compositeOutput.encodeNullableSerializableElement(descriptor,43, kotlinx.serialization.internal.StringSerializer, value.originFloor)
        compositeOutput.encodeNullableSerializableElement(descriptor,44, kotlinx.serialization.internal.StringSerializer, value.originLat)
        compositeOutput.encodeNullableSerializableElement(descriptor,45, kotlinx.serialization.internal.StringSerializer, value.originLon)
        compositeOutput.encodeNullableSerializableElement(descriptor,46, kotlinx.serialization.internal.StringSerializer, value.originNo)
        compositeOutput.encodeNullableSerializableElement(descriptor,47, kotlinx.serialization.internal.StringSerializer, value.originPostalCode)
        compositeOutput.encodeNullableSerializableElement(descriptor,48, kotlinx.serialization.internal.StringSerializer, value.originText)
        compositeOutput.encodeNullableSerializableElement(descriptor,49, kotlinx.serialization.internal.StringSerializer, value.originTextDetail)
        compositeOutput.encodeNullableSerializableElement(descriptor,50, kotlinx.serialization.internal.StringSerializer, value.originUnit)
        compositeOutput.encodeNullableSerializableElement(descriptor,51, kotlinx.serialization.internal.StringSerializer, value.paidAmount)
        // parcels, index 52, is the last list element and uses position 52 of the shared array.
        compositeOutput.encodeNullableSerializableElement(descriptor,52, serializers[52] as KSerializer<List<Parcel>>, value.parcels)
        compositeOutput.encodeNullableSerializableElement(descriptor,53, kotlinx.serialization.internal.StringSerializer, value.payType)
        compositeOutput.encodeNullableSerializableElement(descriptor,54, kotlinx.serialization.internal.StringSerializer, value.pickupDate)
        compositeOutput.encodeNullableSerializableElement(descriptor,55, kotlinx.serialization.internal.StringSerializer, value.pickupDatePassed)
        compositeOutput.encodeNullableSerializableElement(descriptor,56, kotlinx.serialization.internal.StringSerializer, value.pickupFromTime)
        compositeOutput.encodeNullableSerializableElement(descriptor,57, kotlinx.serialization.internal.StringSerializer, value.pickupToTime)
        compositeOutput.encodeNullableSerializableElement(descriptor,58, kotlinx.serialization.internal.StringSerializer, value.receiverCellNumber)
        compositeOutput.encodeNullableSerializableElement(descriptor,59, kotlinx.serialization.internal.StringSerializer, value.receiverLastName)
        compositeOutput.encodeNullableSerializableElement(descriptor,60, kotlinx.serialization.internal.StringSerializer, value.receiverName)
        compositeOutput.encodeNullableSerializableElement(descriptor,61, kotlinx.serialization.internal.StringSerializer, value.receiverNationalId)
        compositeOutput.encodeNullableSerializableElement(descriptor,62, kotlinx.serialization.internal.StringSerializer, value.registerCellNumber)
        compositeOutput.encodeNullableSerializableElement(descriptor,63, kotlinx.serialization.internal.StringSerializer, value.registerDate)
        compositeOutput.encodeNullableSerializableElement(descriptor,64, kotlinx.serialization.internal.StringSerializer, value.registerLastName)
        compositeOutput.encodeNullableSerializableElement(descriptor,65, kotlinx.serialization.internal.StringSerializer, value.registerName)
        compositeOutput.encodeNullableSerializableElement(descriptor,66, kotlinx.serialization.internal.StringSerializer, value.registerTime)
        compositeOutput.encodeNullableSerializableElement(descriptor,67, kotlinx.serialization.internal.StringSerializer, value.senderCellNumber)
        compositeOutput.encodeNullableSerializableElement(descriptor,68, kotlinx.serialization.internal.StringSerializer, value.senderLastName)
        compositeOutput.encodeNullableSerializableElement(descriptor,69, kotlinx.serialization.internal.StringSerializer, value.senderName)
        compositeOutput.encodeNullableSerializableElement(descriptor,70, kotlinx.serialization.internal.StringSerializer, value.senderNationalId)
        compositeOutput.encodeNullableSerializableElement(descriptor,71, kotlinx.serialization.internal.StringSerializer, value.serial)
        compositeOutput.encodeNullableSerializableElement(descriptor,72, kotlinx.serialization.internal.StringSerializer, value.state)
        compositeOutput.encodeNullableSerializableElement(descriptor,73, kotlinx.serialization.internal.StringSerializer, value.trackNumber)
        compositeOutput.encodeNullableSerializableElement(descriptor,74, kotlinx.serialization.internal.StringSerializer, value.type)
        // The check is != false on a nullable Boolean, so true and null pass and only false is
        // left out. Example: with defaults not requested, validForBatchInsert = false writes
        // nothing, true writes true, and null writes an explicit null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 75) || validForBatchInsert != false)
        {
                compositeOutput.encodeNullableSerializableElement(descriptor,75, kotlinx.serialization.internal.BooleanSerializer, validForBatchInsert)
        }
        // Same rule for index 76: the element is skipped only when the value is exactly false and
        // defaults are not requested.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 76) || validForInquiry != false)
        {
                compositeOutput.encodeNullableSerializableElement(descriptor,76, kotlinx.serialization.internal.BooleanSerializer, validForInquiry)
        }
        // Index 77 follows the identical rule. The three Boolean checks are independent, so any
        // subset of them can appear in the output.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 77) || validForInsert != false)
        {
                compositeOutput.encodeNullableSerializableElement(descriptor,77, kotlinx.serialization.internal.BooleanSerializer, validForInsert)
        }
        // Required elements resume at 78 after the optional Boolean run and continue through 80.
        compositeOutput.encodeNullableSerializableElement(descriptor,78, kotlinx.serialization.internal.StringSerializer, value.voiceNumber)
        compositeOutput.encodeNullableSerializableElement(descriptor,79, kotlinx.serialization.internal.StringSerializer, value.zipCode)
        compositeOutput.encodeNullableSerializableElement(descriptor,80, kotlinx.serialization.internal.StringSerializer, value.picked)
        // senderIsForeign, the last element, is checked against null rather than false. Like
        // lockerName, it is skipped only when it is null and defaults are not requested.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 81) || senderIsForeign != null)
        {
                compositeOutput.encodeNullableSerializableElement(descriptor,81, kotlinx.serialization.internal.StringSerializer, senderIsForeign)
        }

        // Closes the structure after index 81; the format finishes the object here, so no element
        // write may follow this call.
        compositeOutput.endStructure(descriptor)
    }
    /**
     * Reads elements in the order the decoder reports them, not in index order. Each value goes
     * into the local slot named by its index, and that index's bit is set in one of three masks.
     * When the decoder returns DECODE_DONE, the structure is closed and the masks plus every slot
     * go to the InsertOrderResponseItem constructor. An element that never appears keeps a null
     * slot and a clear bit, so the masks tell an absent element apart from one that was present
     * with null.
     */
    override fun deserialize(decoder: Decoder): InsertOrderResponseItem {
        // Opening the structure with this descriptor lets the format map input keys to the indexes
        // used in the when below.
        val compositeInput =         decoder.beginStructure(descriptor)
        // The same four positions as in serialize are read, so decoding uses the same list
        // serializers that encoding writes with.
        val serializers: Array<KSerializer<*>> = InsertOrderResponseItem.serializers
        // Each bit marks an element that was present in the input: bitMask0 for 0..31, bitMask1 for 32..63, bitMask2 for 64..81
        var bitMask0 = 0
        // Bit k of bitMask1 stands for element 32 + k. Example: element 40 sets bit 8, which is
        // 0b100000000 or 256.
        var bitMask1 = 0
        // bitMask2 uses only bits 0 through 17, for elements 64 to 81, so its upper bits stay
        // zero.
        var bitMask2 = 0
        // Slot localN holds element N. All slots start as null, so an absent element yields null,
        // and each slot is passed back to the decoder as the previous value when its element is
        // read.
        var local0: kotlin.String? = null
        var local1: kotlin.String? = null
        var local2: kotlin.String? = null
        var local3: kotlin.String? = null
        var local4: kotlin.String? = null
        var local5: kotlin.String? = null
        var local6: kotlin.String? = null
        var local7: kotlin.String? = null
        var local8: kotlin.String? = null
        var local9: kotlin.String? = null
        var local10: kotlin.String? = null
        var local11: kotlin.String? = null
        var local12: kotlin.String? = null
        var local13: kotlin.String? = null
        var local14: kotlin.String? = null
        var local15: kotlin.String? = null
        var local16: kotlin.String? = null
        var local17: kotlin.String? = null
        var local18: kotlin.String? = null
        var local19: kotlin.String? = null
        var local20: kotlin.String? = null
        var local21: kotlin.String? = null
        var local22: kotlin.String? = null
        var local23: kotlin.String? = null
        var local24: kotlin.String? = null
        var local25: kotlin.String? = null
        // Slot 26 is typed List<History>?, matching the cast applied to serializers[26].
        var local26: kotlin.collections.List<History>? = null
        var local27: kotlin.String? = null
        var local28: kotlin.String? = null
        var local29: kotlin.String? = null
        var local30: kotlin.String? = null
        var local31: kotlin.String? = null
        var local32: kotlin.String? = null
        var local33: kotlin.String? = null
        var local34: kotlin.String? = null
        // Slots 35 and 36 are both nullable lists of strings.
        var local35: kotlin.collections.List<kotlin.String>? = null
        var local36: kotlin.collections.List<kotlin.String>? = null
        var local37: kotlin.String? = null
        var local38: kotlin.String? = null
        var local39: kotlin.String? = null
        var local40: kotlin.String? = null
        var local41: kotlin.String? = null
        var local42: kotlin.String? = null
        var local43: kotlin.String? = null
        var local44: kotlin.String? = null
        var local45: kotlin.String? = null
        var local46: kotlin.String? = null
        var local47: kotlin.String? = null
        var local48: kotlin.String? = null
        var local49: kotlin.String? = null
        var local50: kotlin.String? = null
        var local51: kotlin.String? = null
        // Slot 52 holds the parcels list, typed to match the cast on serializers[52].
        var local52: kotlin.collections.List<Parcel>? = null
        var local53: kotlin.String? = null
        var local54: kotlin.String? = null
        var local55: kotlin.String? = null
        var local56: kotlin.String? = null
        var local57: kotlin.String? = null
        var local58: kotlin.String? = null
        var local59: kotlin.String? = null
        var local60: kotlin.String? = null
        var local61: kotlin.String? = null
        var local62: kotlin.String? = null
        var local63: kotlin.String? = null
        var local64: kotlin.String? = null
        var local65: kotlin.String? = null
        var local66: kotlin.String? = null
        var local67: kotlin.String? = null
        var local68: kotlin.String? = null
        var local69: kotlin.String? = null
        var local70: kotlin.String? = null
        var local71: kotlin.String? = null
        var local72: kotlin.String? = null
        var local73: kotlin.String? = null
        var local74: kotlin.String? = null
        // Slots 75 to 77 are Boolean?, so an element absent from the input leaves its slot null,
        // not false.
        var local75: kotlin.Boolean? = null
        var local76: kotlin.Boolean? = null
        var local77: kotlin.Boolean? = null
        var local78: kotlin.String? = null
        var local79: kotlin.String? = null
        var local80: kotlin.String? = null
        // Slot 81 is a String?, matching the string serializer it is decoded with.
        var local81: kotlin.String? = null
        // Holds the latest index returned by decodeElementIndex; it is also the value reported by
        // UnknownFieldException.
        var input:Int
        // Loops until the decoder signals DECODE_DONE. An index outside 0..81 leaves the loop
        // through the exception instead, and no instance is built.
        local_at_loop@ while(true){
            // The decoder maps each input key to its descriptor index. A key it cannot match may
            // come back as CompositeDecoder.UNKNOWN_NAME, which matches no branch below and so
            // throws.
            input = compositeInput.decodeElementIndex(descriptor)
            when(input){
                // The labelled break leaves the while loop itself, not just the when branch.
                CompositeDecoder.DECODE_DONE -> { break@local_at_loop}
                // Each branch sets its element's bit before decoding. If an element appears twice,
                // the OR leaves the bit set and the second decoded value replaces the first in the
                // slot.
                0 -> {
                    bitMask0 = bitMask0.or(0b1)
                    // local0 is passed as the previous value; it is null on the first read of the
                    // element.
                    local0 = compositeInput.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0)
                }
                1 -> {
                    bitMask0 = bitMask0.or(0b10)
                    local1 = compositeInput.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1)
                }
                2 -> {
                    bitMask0 = bitMask0.or(0b100)
                    local2 = compositeInput.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, local2)
                }
                3 -> {
                    bitMask0 = bitMask0.or(0b1000)
                    local3 = compositeInput.decodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.StringSerializer, local3)
                }
                4 -> {
                    bitMask0 = bitMask0.or(0b10000)
                    local4 = compositeInput.decodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.StringSerializer, local4)
                }
                5 -> {
                    bitMask0 = bitMask0.or(0b100000)
                    local5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, local5)
                }
                6 -> {
                    bitMask0 = bitMask0.or(0b1000000)
                    local6 = compositeInput.decodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.StringSerializer, local6)
                }
                7 -> {
                    bitMask0 = bitMask0.or(0b10000000)
                    local7 = compositeInput.decodeNullableSerializableElement(descriptor, 7, kotlinx.serialization.internal.StringSerializer, local7)
                }
                8 -> {
                    // The bit for element 8 is 1 shl 8, written as 0b100000000, which is 256.
                    bitMask0 = bitMask0.or(0b100000000)
                    local8 = compositeInput.decodeNullableSerializableElement(descriptor, 8, kotlinx.serialization.internal.StringSerializer, local8)
                }
                9 -> {
                    bitMask0 = bitMask0.or(0b1000000000)
                    local9 = compositeInput.decodeNullableSerializableElement(descriptor, 9, kotlinx.serialization.internal.StringSerializer, local9)
                }
                10 -> {
                    bitMask0 = bitMask0.or(0b10000000000)
                    local10 = compositeInput.decodeNullableSerializableElement(descriptor, 10, kotlinx.serialization.internal.StringSerializer, local10)
                }
                11 -> {
                    bitMask0 = bitMask0.or(0b100000000000)
                    local11 = compositeInput.decodeNullableSerializableElement(descriptor, 11, kotlinx.serialization.internal.StringSerializer, local11)
                }
                12 -> {
                    bitMask0 = bitMask0.or(0b1000000000000)
                    local12 = compositeInput.decodeNullableSerializableElement(descriptor, 12, kotlinx.serialization.internal.StringSerializer, local12)
                }
                13 -> {
                    bitMask0 = bitMask0.or(0b10000000000000)
                    local13 = compositeInput.decodeNullableSerializableElement(descriptor, 13, kotlinx.serialization.internal.StringSerializer, local13)
                }
                14 -> {
                    bitMask0 = bitMask0.or(0b100000000000000)
                    local14 = compositeInput.decodeNullableSerializableElement(descriptor, 14, kotlinx.serialization.internal.StringSerializer, local14)
                }
                15 -> {
                    // Element 15 is bit 15: 0b1000000000000000 is 32768.
                    bitMask0 = bitMask0.or(0b1000000000000000)
                    local15 = compositeInput.decodeNullableSerializableElement(descriptor, 15, kotlinx.serialization.internal.StringSerializer, local15)
                }
                16 -> {
                    bitMask0 = bitMask0.or(0b10000000000000000)
                    local16 = compositeInput.decodeNullableSerializableElement(descriptor, 16, kotlinx.serialization.internal.StringSerializer, local16)
                }
                17 -> {
                    bitMask0 = bitMask0.or(0b100000000000000000)
                    local17 = compositeInput.decodeNullableSerializableElement(descriptor, 17, kotlinx.serialization.internal.StringSerializer, local17)
                }
                18 -> {
                    bitMask0 = bitMask0.or(0b1000000000000000000)
                    local18 = compositeInput.decodeNullableSerializableElement(descriptor, 18, kotlinx.serialization.internal.StringSerializer, local18)
                }
                19 -> {
                    bitMask0 = bitMask0.or(0b10000000000000000000)
                    local19 = compositeInput.decodeNullableSerializableElement(descriptor, 19, kotlinx.serialization.internal.StringSerializer, local19)
                }
                20 -> {
                    bitMask0 = bitMask0.or(0b100000000000000000000)
                    local20 = compositeInput.decodeNullableSerializableElement(descriptor, 20, kotlinx.serialization.internal.StringSerializer, local20)
                }
                21 -> {
                    bitMask0 = bitMask0.or(0b1000000000000000000000)
                    local21 = compositeInput.decodeNullableSerializableElement(descriptor, 21, kotlinx.serialization.internal.StringSerializer, local21)
                }
                22 -> {
                    bitMask0 = bitMask0.or(0b10000000000000000000000)
                    local22 = compositeInput.decodeNullableSerializableElement(descriptor, 22, kotlinx.serialization.internal.StringSerializer, local22)
                }
                23 -> {
                    bitMask0 = bitMask0.or(0b100000000000000000000000)
                    local23 = compositeInput.decodeNullableSerializableElement(descriptor, 23, kotlinx.serialization.internal.StringSerializer, local23)
                }
                24 -> {
                    bitMask0 = bitMask0.or(0b1000000000000000000000000)
                    local24 = compositeInput.decodeNullableSerializableElement(descriptor, 24, kotlinx.serialization.internal.StringSerializer, local24)
                }
                25 -> {
                    bitMask0 = bitMask0.or(0b10000000000000000000000000)
                    local25 = compositeInput.decodeNullableSerializableElement(descriptor, 25, kotlinx.serialization.internal.StringSerializer, local25)
                }
                26 -> {
                    // Element 26 is bit 26 of bitMask0 and is decoded with the list serializer
                    // from the shared array rather than the string serializer.
                    bitMask0 = bitMask0.or(0b100000000000000000000000000)
                    local26 = compositeInput.decodeNullableSerializableElement(descriptor, 26, serializers[26] as KSerializer<List<History>>, local26)
                }
                27 -> {
                    bitMask0 = bitMask0.or(0b1000000000000000000000000000)
                    local27 = compositeInput.decodeNullableSerializableElement(descriptor, 27, kotlinx.serialization.internal.StringSerializer, local27)
                }
                28 -> {
                    bitMask0 = bitMask0.or(0b10000000000000000000000000000)
                    local28 = compositeInput.decodeNullableSerializableElement(descriptor, 28, kotlinx.serialization.internal.StringSerializer, local28)
                }
                29 -> {
                    bitMask0 = bitMask0.or(0b100000000000000000000000000000)
                    local29 = compositeInput.decodeNullableSerializableElement(descriptor, 29, kotlinx.serialization.internal.StringSerializer, local29)
                }
                30 -> {
                    bitMask0 = bitMask0.or(0b1000000000000000000000000000000)
                    local30 = compositeInput.decodeNullableSerializableElement(descriptor, 30, kotlinx.serialization.internal.StringSerializer, local30)
                }
                31 -> {
                    // Bit 31 is the Int sign bit. The literal is too large for Int, so it is a
                    // Long converted with toInt(), giving -2147483648, and the OR sets bit 31
                    // only.
                    bitMask0 = bitMask0.or(0b10000000000000000000000000000000.toInt())
                    local31 = compositeInput.decodeNullableSerializableElement(descriptor, 31, kotlinx.serialization.internal.StringSerializer, local31)
                }
                32 -> {
                    // From element 32 the bits restart at 0 in bitMask1, so element 32 is 0b1.
                    bitMask1 = bitMask1.or(0b1)
                    local32 = compositeInput.decodeNullableSerializableElement(descriptor, 32, kotlinx.serialization.internal.StringSerializer, local32)
                }
                33 -> {
                    // Element 33 is optional; when it is absent its bit stays clear and local33
                    // stays null.
                    bitMask1 = bitMask1.or(0b10)
                    local33 = compositeInput.decodeNullableSerializableElement(descriptor, 33, kotlinx.serialization.internal.StringSerializer, local33)
                }
                34 -> {
                    bitMask1 = bitMask1.or(0b100)
                    local34 = compositeInput.decodeNullableSerializableElement(descriptor, 34, kotlinx.serialization.internal.StringSerializer, local34)
                }
                35 -> {
                    // Elements 35 and 36 both use list serializers from the shared array, each at
                    // its own position.
                    bitMask1 = bitMask1.or(0b1000)
                    local35 = compositeInput.decodeNullableSerializableElement(descriptor, 35, serializers[35] as KSerializer<List<String>>, local35)
                }
                36 -> {
                    bitMask1 = bitMask1.or(0b10000)
                    local36 = compositeInput.decodeNullableSerializableElement(descriptor, 36, serializers[36] as KSerializer<List<String>>, local36)
                }
                37 -> {
                    bitMask1 = bitMask1.or(0b100000)
                    local37 = compositeInput.decodeNullableSerializableElement(descriptor, 37, kotlinx.serialization.internal.StringSerializer, local37)
                }
                38 -> {
                    bitMask1 = bitMask1.or(0b1000000)
                    local38 = compositeInput.decodeNullableSerializableElement(descriptor, 38, kotlinx.serialization.internal.StringSerializer, local38)
                }
                39 -> {
                    bitMask1 = bitMask1.or(0b10000000)
                    local39 = compositeInput.decodeNullableSerializableElement(descriptor, 39, kotlinx.serialization.internal.StringSerializer, local39)
                }
                40 -> {
                    bitMask1 = bitMask1.or(0b100000000)
                    local40 = compositeInput.decodeNullableSerializableElement(descriptor, 40, kotlinx.serialization.internal.StringSerializer, local40)
                }
                41 -> {
                    bitMask1 = bitMask1.or(0b1000000000)
                    local41 = compositeInput.decodeNullableSerializableElement(descriptor, 41, kotlinx.serialization.internal.StringSerializer, local41)
                }
                42 -> {
                    bitMask1 = bitMask1.or(0b10000000000)
                    local42 = compositeInput.decodeNullableSerializableElement(descriptor, 42, kotlinx.serialization.internal.StringSerializer, local42)
                }
                43 -> {
                    bitMask1 = bitMask1.or(0b100000000000)
                    local43 = compositeInput.decodeNullableSerializableElement(descriptor, 43, kotlinx.serialization.internal.StringSerializer, local43)
                }
                44 -> {
                    bitMask1 = bitMask1.or(0b1000000000000)
                    local44 = compositeInput.decodeNullableSerializableElement(descriptor, 44, kotlinx.serialization.internal.StringSerializer, local44)
                }
                45 -> {
                    bitMask1 = bitMask1.or(0b10000000000000)
                    local45 = compositeInput.decodeNullableSerializableElement(descriptor, 45, kotlinx.serialization.internal.StringSerializer, local45)
                }
                46 -> {
                    bitMask1 = bitMask1.or(0b100000000000000)
                    local46 = compositeInput.decodeNullableSerializableElement(descriptor, 46, kotlinx.serialization.internal.StringSerializer, local46)
                }
                47 -> {
                    bitMask1 = bitMask1.or(0b1000000000000000)
                    local47 = compositeInput.decodeNullableSerializableElement(descriptor, 47, kotlinx.serialization.internal.StringSerializer, local47)
                }
                48 -> {
                    bitMask1 = bitMask1.or(0b10000000000000000)
                    local48 = compositeInput.decodeNullableSerializableElement(descriptor, 48, kotlinx.serialization.internal.StringSerializer, local48)
                }
                49 -> {
                    bitMask1 = bitMask1.or(0b100000000000000000)
                    local49 = compositeInput.decodeNullableSerializableElement(descriptor, 49, kotlinx.serialization.internal.StringSerializer, local49)
                }
                50 -> {
                    bitMask1 = bitMask1.or(0b1000000000000000000)
                    local50 = compositeInput.decodeNullableSerializableElement(descriptor, 50, kotlinx.serialization.internal.StringSerializer, local50)
                }
                51 -> {
                    bitMask1 = bitMask1.or(0b10000000000000000000)
                    local51 = compositeInput.decodeNullableSerializableElement(descriptor, 51, kotlinx.serialization.internal.StringSerializer, local51)
                }
                52 -> {
                    // Element 52 is bit 52 - 32 = 20 of bitMask1, written as a 1 followed by 20
                    // zeros (1048576).
                    bitMask1 = bitMask1.or(0b100000000000000000000)
                    local52 = compositeInput.decodeNullableSerializableElement(descriptor, 52, serializers[52] as KSerializer<List<Parcel>>, local52)
                }
                53 -> {
                    bitMask1 = bitMask1.or(0b1000000000000000000000)
                    local53 = compositeInput.decodeNullableSerializableElement(descriptor, 53, kotlinx.serialization.internal.StringSerializer, local53)
                }
                54 -> {
                    bitMask1 = bitMask1.or(0b10000000000000000000000)
                    local54 = compositeInput.decodeNullableSerializableElement(descriptor, 54, kotlinx.serialization.internal.StringSerializer, local54)
                }
                55 -> {
                    bitMask1 = bitMask1.or(0b100000000000000000000000)
                    local55 = compositeInput.decodeNullableSerializableElement(descriptor, 55, kotlinx.serialization.internal.StringSerializer, local55)
                }
                56 -> {
                    bitMask1 = bitMask1.or(0b1000000000000000000000000)
                    local56 = compositeInput.decodeNullableSerializableElement(descriptor, 56, kotlinx.serialization.internal.StringSerializer, local56)
                }
                57 -> {
                    bitMask1 = bitMask1.or(0b10000000000000000000000000)
                    local57 = compositeInput.decodeNullableSerializableElement(descriptor, 57, kotlinx.serialization.internal.StringSerializer, local57)
                }
                58 -> {
                    bitMask1 = bitMask1.or(0b100000000000000000000000000)
                    local58 = compositeInput.decodeNullableSerializableElement(descriptor, 58, kotlinx.serialization.internal.StringSerializer, local58)
                }
                59 -> {
                    bitMask1 = bitMask1.or(0b1000000000000000000000000000)
                    local59 = compositeInput.decodeNullableSerializableElement(descriptor, 59, kotlinx.serialization.internal.StringSerializer, local59)
                }
                60 -> {
                    bitMask1 = bitMask1.or(0b10000000000000000000000000000)
                    local60 = compositeInput.decodeNullableSerializableElement(descriptor, 60, kotlinx.serialization.internal.StringSerializer, local60)
                }
                61 -> {
                    bitMask1 = bitMask1.or(0b100000000000000000000000000000)
                    local61 = compositeInput.decodeNullableSerializableElement(descriptor, 61, kotlinx.serialization.internal.StringSerializer, local61)
                }
                62 -> {
                    bitMask1 = bitMask1.or(0b1000000000000000000000000000000)
                    local62 = compositeInput.decodeNullableSerializableElement(descriptor, 62, kotlinx.serialization.internal.StringSerializer, local62)
                }
                63 -> {
                    // Element 63 takes the sign bit of bitMask1, built the same way as the bit for
                    // element 31.
                    bitMask1 = bitMask1.or(0b10000000000000000000000000000000.toInt())
                    local63 = compositeInput.decodeNullableSerializableElement(descriptor, 63, kotlinx.serialization.internal.StringSerializer, local63)
                }
                64 -> {
                    // Elements 64 to 81 use bitMask2, starting again at bit 0.
                    bitMask2 = bitMask2.or(0b1)
                    local64 = compositeInput.decodeNullableSerializableElement(descriptor, 64, kotlinx.serialization.internal.StringSerializer, local64)
                }
                65 -> {
                    bitMask2 = bitMask2.or(0b10)
                    local65 = compositeInput.decodeNullableSerializableElement(descriptor, 65, kotlinx.serialization.internal.StringSerializer, local65)
                }
                66 -> {
                    bitMask2 = bitMask2.or(0b100)
                    local66 = compositeInput.decodeNullableSerializableElement(descriptor, 66, kotlinx.serialization.internal.StringSerializer, local66)
                }
                67 -> {
                    bitMask2 = bitMask2.or(0b1000)
                    local67 = compositeInput.decodeNullableSerializableElement(descriptor, 67, kotlinx.serialization.internal.StringSerializer, local67)
                }
                68 -> {
                    bitMask2 = bitMask2.or(0b10000)
                    local68 = compositeInput.decodeNullableSerializableElement(descriptor, 68, kotlinx.serialization.internal.StringSerializer, local68)
                }
                69 -> {
                    bitMask2 = bitMask2.or(0b100000)
                    local69 = compositeInput.decodeNullableSerializableElement(descriptor, 69, kotlinx.serialization.internal.StringSerializer, local69)
                }
                70 -> {
                    bitMask2 = bitMask2.or(0b1000000)
                    local70 = compositeInput.decodeNullableSerializableElement(descriptor, 70, kotlinx.serialization.internal.StringSerializer, local70)
                }
                71 -> {
                    bitMask2 = bitMask2.or(0b10000000)
                    local71 = compositeInput.decodeNullableSerializableElement(descriptor, 71, kotlinx.serialization.internal.StringSerializer, local71)
                }
                72 -> {
                    bitMask2 = bitMask2.or(0b100000000)
                    local72 = compositeInput.decodeNullableSerializableElement(descriptor, 72, kotlinx.serialization.internal.StringSerializer, local72)
                }
                73 -> {
                    bitMask2 = bitMask2.or(0b1000000000)
                    local73 = compositeInput.decodeNullableSerializableElement(descriptor, 73, kotlinx.serialization.internal.StringSerializer, local73)
                }
                74 -> {
                    bitMask2 = bitMask2.or(0b10000000000)
                    local74 = compositeInput.decodeNullableSerializableElement(descriptor, 74, kotlinx.serialization.internal.StringSerializer, local74)
                }
                75 -> {
                    // Element 75 is bit 11 of bitMask2 (0b100000000000, which is 2048) and the
                    // first element decoded with the boolean serializer.
                    bitMask2 = bitMask2.or(0b100000000000)
                    local75 = compositeInput.decodeNullableSerializableElement(descriptor, 75, kotlinx.serialization.internal.BooleanSerializer, local75)
                }
                76 -> {
                    bitMask2 = bitMask2.or(0b1000000000000)
                    local76 = compositeInput.decodeNullableSerializableElement(descriptor, 76, kotlinx.serialization.internal.BooleanSerializer, local76)
                }
                77 -> {
                    // Element 77 is bit 13 of bitMask2 (8192) and the last Boolean element.
                    bitMask2 = bitMask2.or(0b10000000000000)
                    local77 = compositeInput.decodeNullableSerializableElement(descriptor, 77, kotlinx.serialization.internal.BooleanSerializer, local77)
                }
                78 -> {
                    // Element 78 returns to the string serializer at bit 14 of bitMask2.
                    bitMask2 = bitMask2.or(0b100000000000000)
                    local78 = compositeInput.decodeNullableSerializableElement(descriptor, 78, kotlinx.serialization.internal.StringSerializer, local78)
                }
                79 -> {
                    bitMask2 = bitMask2.or(0b1000000000000000)
                    local79 = compositeInput.decodeNullableSerializableElement(descriptor, 79, kotlinx.serialization.internal.StringSerializer, local79)
                }
                80 -> {
                    bitMask2 = bitMask2.or(0b10000000000000000)
                    local80 = compositeInput.decodeNullableSerializableElement(descriptor, 80, kotlinx.serialization.internal.StringSerializer, local80)
                }
                81 -> {
                    // Element 81 is bit 17 of bitMask2, the highest bit any mask uses here.
                    bitMask2 = bitMask2.or(0b100000000000000000)
                    local81 = compositeInput.decodeNullableSerializableElement(descriptor, 81, kotlinx.serialization.internal.StringSerializer, local81)
                }
                else -> throw UnknownFieldException(input)
            }
        }

        // Closes the structure that beginStructure opened; it comes after the loop so the format
        // has handed over every element first.
        compositeInput.endStructure(descriptor)
        // Arguments are not in index order. The three masks come first, then slots 75 to 77, then
        // the string slots 0–25, 27–34, 37–51, 53–74 and 78–81, and last the list slots 26, 35, 36
        // and 52. This order has to match the constructor's parameter list, so a new element must
        // go into the matching group here as well as into every index-keyed place above.
        return InsertOrderResponseItem(bitMask0, bitMask1, bitMask2, local75, local76, local77, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, local16, local17, local18, local19, local20, local21, local22, local23, local24, local25, local27, local28, local29, local30, local31, local32, local33, local34, local37, local38, local39, local40, local41, local42, local43, local44, local45, local46, local47, local48, local49, local50, local51, local53, local54, local55, local56, local57, local58, local59, local60, local61, local62, local63, local64, local65, local66, local67, local68, local69, local70, local71, local72, local73, local74, local78, local79, local80, local81, local26, local35, local36, local52)
    }

    // Element serializers in descriptor index order
    override fun childSerializers(): Array<KSerializer<*>>{
        // Same shared array as in the other methods; only positions 26, 35, 36 and 52 are read
        // from it.
        val serializers: Array<KSerializer<*>> = InsertOrderResponseItem.serializers
        // Each entry is wrapped with nullable because every element accepts null. Entry i must
        // describe element i, because the descriptor builds element i's descriptor from this array
        // by position. Example: entry 75 is BooleanSerializer.nullable, matching the Boolean slot
        // local75 and the boolean serializer used for index 75 in serialize.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (serializers[26] as KSerializer<List<History>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (serializers[35] as KSerializer<List<String>>).nullable,
            (serializers[36] as KSerializer<List<String>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            (serializers[52] as KSerializer<List<Parcel>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
