/*
 * Hand-written kotlinx.serialization serializer for InsertOrderBazarResponseItem that maps its 29
 * String properties to element indexes 0 through 28. The descriptor fixes those indexes.
 * Deserialize reads elements in whatever order the decoder yields, records each one in a bitmask,
 * rejects the object if any bit is missing, and then builds the item. Serialize writes all 29 back
 * in index order. The descriptor, the when branches and the encode calls must stay in the same
 * order, or values land under the wrong names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.bazar.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InsertOrderBazarResponseItemSerializer : KSerializer<InsertOrderBazarResponseItem> {
    /**
     * Element declaration order defines the indexes: accepted is 0 and unitName is 28. Every
     * element is a non-optional String, so all 29 are required on input and always written on
     * output. The serial name is a fixed string, so it stays the same if the Kotlin class is moved
     * or renamed.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ir.bravifen.melmevik.data.model.bazar.response.InsertOrderBazarResponseItem") {
        element<String>("accepted")
        element<String>("acceptedLargeCount")
        element<String>("acceptedMediumCount")
        element<String>("acceptedSmallCount")
        element<String>("accountCellNumber")
        element<String>("accountId")
        element<String>("accountName")
        element<String>("canceled")
        element<String>("contracted")
        element<String>("cycleState")
        element<String>("cycleStateText")
        element<String>("id")
        element<String>("largeCount")
        element<String>("mediumCount")
        element<String>("orderComment")
        element<String>("orderNumber")
        element<String>("originNo")
        element<String>("originRegionCode")
        element<String>("originRegionId")
        element<String>("originRegionName")
        element<String>("originText")
        element<String>("registerDate")
        element<String>("registerTime")
        element<String>("smallCount")
        element<String>("smsSent")
        element<String>("state")
        element<String>("unitCode")
        element<String>("unitId")
        element<String>("unitName")
    }

    /**
     * Decodes one object regardless of key order and fails unless each of the 29 elements was
     * present. A key repeated in the input is read again, and its later value wins without raising
     * an error.
     */
    override fun deserialize(decoder: Decoder): InsertOrderBazarResponseItem {
        return decoder.decodeStructure(descriptor) {
            // bit n is set once element n has been read
            var seen = 0
            // Each local starts as null and is assigned only by its matching branch below. The
            // mask check, not these nulls, is what detects an absent field.
            var accepted: String? = null
            var acceptedLargeCount: String? = null
            var acceptedMediumCount: String? = null
            var acceptedSmallCount: String? = null
            var accountCellNumber: String? = null
            var accountId: String? = null
            var accountName: String? = null
            var canceled: String? = null
            var contracted: String? = null
            var cycleState: String? = null
            var cycleStateText: String? = null
            var id: String? = null
            var largeCount: String? = null
            var mediumCount: String? = null
            var orderComment: String? = null
            var orderNumber: String? = null
            var originNo: String? = null
            var originRegionCode: String? = null
            var originRegionId: String? = null
            var originRegionName: String? = null
            var originText: String? = null
            var registerDate: String? = null
            var registerTime: String? = null
            var smallCount: String? = null
            var smsSent: String? = null
            var state: String? = null
            var unitCode: String? = null
            var unitId: String? = null
            var unitName: String? = null
            // Loops until the decoder reports DECODE_DONE, taking one element per pass.
            while (true) {
                // Returns the descriptor position of the next key, DECODE_DONE at the end of the
                // object, or a value outside 0..28 such as CompositeDecoder.UNKNOWN_NAME, which
                // the else branch rejects.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> accepted = decodeStringElement(descriptor, index)
                    1 -> acceptedLargeCount = decodeStringElement(descriptor, index)
                    2 -> acceptedMediumCount = decodeStringElement(descriptor, index)
                    3 -> acceptedSmallCount = decodeStringElement(descriptor, index)
                    4 -> accountCellNumber = decodeStringElement(descriptor, index)
                    5 -> accountId = decodeStringElement(descriptor, index)
                    6 -> accountName = decodeStringElement(descriptor, index)
                    7 -> canceled = decodeStringElement(descriptor, index)
                    8 -> contracted = decodeStringElement(descriptor, index)
                    9 -> cycleState = decodeStringElement(descriptor, index)
                    10 -> cycleStateText = decodeStringElement(descriptor, index)
                    11 -> id = decodeStringElement(descriptor, index)
                    12 -> largeCount = decodeStringElement(descriptor, index)
                    13 -> mediumCount = decodeStringElement(descriptor, index)
                    14 -> orderComment = decodeStringElement(descriptor, index)
                    15 -> orderNumber = decodeStringElement(descriptor, index)
                    16 -> originNo = decodeStringElement(descriptor, index)
                    17 -> originRegionCode = decodeStringElement(descriptor, index)
                    18 -> originRegionId = decodeStringElement(descriptor, index)
                    19 -> originRegionName = decodeStringElement(descriptor, index)
                    20 -> originText = decodeStringElement(descriptor, index)
                    21 -> registerDate = decodeStringElement(descriptor, index)
                    22 -> registerTime = decodeStringElement(descriptor, index)
                    23 -> smallCount = decodeStringElement(descriptor, index)
                    24 -> smsSent = decodeStringElement(descriptor, index)
                    25 -> state = decodeStringElement(descriptor, index)
                    26 -> unitCode = decodeStringElement(descriptor, index)
                    27 -> unitId = decodeStringElement(descriptor, index)
                    28 -> unitName = decodeStringElement(descriptor, index)
                    // Breaking here skips the mask update below, so the negative DECODE_DONE value
                    // never reaches the shift.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
                // Reached only after a matched branch, since DECODE_DONE breaks and unknown
                // indexes throw. For example, reading acceptedSmallCount (index 3) ORs in 1 shl 3
                // = 0x8, and unitName (index 28) ORs in 0x10000000, which still fits in a positive
                // Int.
                seen = seen or (1 shl index)
            }
            // 0x1fffffff is 2^29 - 1, which sets the low 29 bits, one per element. If registerTime
            // (index 22) never arrives, seen ends as 0x1fffffff minus 0x400000 = 0x1bffffff, and
            // the check fails.
            if (seen != 0x1fffffff) {
                // Throws a missing-field exception built from the descriptor for the elements
                // whose bits are clear in seen but set in the full mask, so the construction below
                // is never reached in that case.
                throwMissingFieldException(seen, 0x1fffffff, descriptor)
            }
            // Every !! here succeeds. A bit is set only after its local receives a non-null String
            // from decodeStringElement, and the mask check has confirmed all 29 bits.
            InsertOrderBazarResponseItem(
                accepted = accepted!!,
                acceptedLargeCount = acceptedLargeCount!!,
                acceptedMediumCount = acceptedMediumCount!!,
                acceptedSmallCount = acceptedSmallCount!!,
                accountCellNumber = accountCellNumber!!,
                accountId = accountId!!,
                accountName = accountName!!,
                canceled = canceled!!,
                contracted = contracted!!,
                cycleState = cycleState!!,
                cycleStateText = cycleStateText!!,
                id = id!!,
                largeCount = largeCount!!,
                mediumCount = mediumCount!!,
                orderComment = orderComment!!,
                orderNumber = orderNumber!!,
                originNo = originNo!!,
                originRegionCode = originRegionCode!!,
                originRegionId = originRegionId!!,
                originRegionName = originRegionName!!,
                originText = originText!!,
                registerDate = registerDate!!,
                registerTime = registerTime!!,
                smallCount = smallCount!!,
                smsSent = smsSent!!,
                state = state!!,
                unitCode = unitCode!!,
                unitId = unitId!!,
                unitName = unitName!!
            )
        }
    }

    /**
     * Writes all 29 elements unconditionally in index order, so the output always carries every
     * key. The index passed with each value must match its position in the descriptor, or the
     * value is emitted under another element's name.
     */
    override fun serialize(encoder: Encoder, value: InsertOrderBazarResponseItem) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.accepted)
            encodeStringElement(descriptor, 1, value.acceptedLargeCount)
            encodeStringElement(descriptor, 2, value.acceptedMediumCount)
            encodeStringElement(descriptor, 3, value.acceptedSmallCount)
            encodeStringElement(descriptor, 4, value.accountCellNumber)
            encodeStringElement(descriptor, 5, value.accountId)
            encodeStringElement(descriptor, 6, value.accountName)
            encodeStringElement(descriptor, 7, value.canceled)
            encodeStringElement(descriptor, 8, value.contracted)
            encodeStringElement(descriptor, 9, value.cycleState)
            encodeStringElement(descriptor, 10, value.cycleStateText)
            encodeStringElement(descriptor, 11, value.id)
            encodeStringElement(descriptor, 12, value.largeCount)
            encodeStringElement(descriptor, 13, value.mediumCount)
            encodeStringElement(descriptor, 14, value.orderComment)
            encodeStringElement(descriptor, 15, value.orderNumber)
            encodeStringElement(descriptor, 16, value.originNo)
            encodeStringElement(descriptor, 17, value.originRegionCode)
            encodeStringElement(descriptor, 18, value.originRegionId)
            encodeStringElement(descriptor, 19, value.originRegionName)
            encodeStringElement(descriptor, 20, value.originText)
            encodeStringElement(descriptor, 21, value.registerDate)
            encodeStringElement(descriptor, 22, value.registerTime)
            encodeStringElement(descriptor, 23, value.smallCount)
            encodeStringElement(descriptor, 24, value.smsSent)
            encodeStringElement(descriptor, 25, value.state)
            encodeStringElement(descriptor, 26, value.unitCode)
            encodeStringElement(descriptor, 27, value.unitId)
            encodeStringElement(descriptor, 28, value.unitName)
        }
    }

}
