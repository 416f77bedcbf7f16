/*
 * Converts QuestionResponse to and from a kotlinx.serialization format by hand. The descriptor
 * lists sixteen required elements whose indices match the constructor order and the companion's
 * childSerializers table. deserialize reads elements in whatever order the decoder reports them,
 * records each one in a bit mask, and builds the object only when all sixteen bits are set.
 * serialize writes every element in index order. childSerializers reports the serializer for each
 * element and takes the list serializer from the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serial2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object QuestionResponseSerializer : GeneratedSerializer<QuestionResponse> {
    /**
     * The false flag marks each element as not optional, so formats expect all sixteen keys. The
     * position of each addElement call is the index used by the when branches and encode calls
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.nps.response.QuestionResponse", this, 16).apply {
        addElement("creationDate", false)
        addElement("creationTime", false)
        addElement("creator", false)
        addElement("creatorId", false)
        addElement("id", false)
        addElement("isActive", false)
        addElement("modificationDate", false)
        addElement("modificationTime", false)
        addElement("modifier", false)
        addElement("modifierId", false)
        addElement("questionOptions", false)
        addElement("questionTypeId", false)
        addElement("questionTypeTitle", false)
        addElement("surveyId", false)
        addElement("surveyTitle", false)
        addElement("title", false)
    }

    override fun deserialize(decoder: Decoder): QuestionResponse {
        // All reads go through this composite decoder, which is closed with endStructure only
        // after the loop ends.
        val dec = decoder.beginStructure(descriptor)
        val serializers = QuestionResponse.childSerializers
        // Each field starts as null until its element is read. The bit mask, not nullness, decides
        // whether decoding throws for a missing field.
        var creationDate: String? = null
        var creationTime: String? = null
        var creator: String? = null
        var creatorId: Int? = null
        var id: Int? = null
        var isActive: Boolean? = null
        var modificationDate: String? = null
        var modificationTime: String? = null
        var modifier: String? = null
        var modifierId: Int? = null
        var questionOptions: List<QuestionOptionResponse>? = null
        var questionTypeId: Int? = null
        var questionTypeTitle: String? = null
        var surveyId: Int? = null
        var surveyTitle: String? = null
        var title: String? = null
        // Bit n is set when element n is read. For example, reading surveyId at index 13 sets
        // 8192.
        var bit_mask: Int = 0
        // Loop flag that stays 1 until the decoder reports the end of the object.
        var cursor_index: Int = 1
        while (cursor_index != 0) {
            // The decoder maps each key to its addElement position. Any index outside 0..15 falls
            // to the else branch and throws UnknownFieldException.
            when (val field_index: Int = dec.decodeElementIndex(descriptor)) {
                -1 -> {
                    // -1 means there are no more elements. Ending here, rather than reading a
                    // fixed sequence, lets fields arrive in any order.
                    cursor_index = 0
                }

                0 -> {
                    // If the decoder reports the same index twice, the later value overwrites the
                    // earlier one and sets the same bit again, so it is never counted twice.
                    creationDate = dec.decodeStringElement(descriptor, 0)
                    bit_mask = bit_mask or 1
                }

                1 -> {
                    creationTime = dec.decodeStringElement(descriptor, 1)
                    bit_mask = bit_mask or 2
                }

                2 -> {
                    creator = dec.decodeStringElement(descriptor, 2)
                    bit_mask = bit_mask or 4
                }

                3 -> {
                    creatorId = dec.decodeIntElement(descriptor, 3)
                    bit_mask = bit_mask or 8
                }

                4 -> {
                    id = dec.decodeIntElement(descriptor, 4)
                    bit_mask = bit_mask or 16
                }

                5 -> {
                    isActive = dec.decodeBooleanElement(descriptor, 5)
                    bit_mask = bit_mask or 32
                }

                6 -> {
                    modificationDate = dec.decodeStringElement(descriptor, 6)
                    bit_mask = bit_mask or 64
                }

                7 -> {
                    modificationTime = dec.decodeStringElement(descriptor, 7)
                    bit_mask = bit_mask or 128
                }

                8 -> {
                    modifier = dec.decodeStringElement(descriptor, 8)
                    bit_mask = bit_mask or 256
                }

                9 -> {
                    modifierId = dec.decodeIntElement(descriptor, 9)
                    bit_mask = bit_mask or 512
                }

                10 -> {
                    // The list is decoded with the companion's serializer. The value already read
                    // is passed in as the previous value, so a repeated key gives the decoder the
                    // earlier list.
                    questionOptions =
                        dec.decodeSerializableElement(descriptor, 10, serializers[10] as KSerializer<List<QuestionOptionResponse>>, questionOptions)
                    bit_mask = bit_mask or 1024
                }

                11 -> {
                    questionTypeId = dec.decodeIntElement(descriptor, 11)
                    bit_mask = bit_mask or 2048
                }

                12 -> {
                    questionTypeTitle = dec.decodeStringElement(descriptor, 12)
                    bit_mask = bit_mask or 4096
                }

                13 -> {
                    surveyId = dec.decodeIntElement(descriptor, 13)
                    bit_mask = bit_mask or 8192
                }

                14 -> {
                    surveyTitle = dec.decodeStringElement(descriptor, 14)
                    bit_mask = bit_mask or 16384
                }

                15 -> {
                    title = dec.decodeStringElement(descriptor, 15)
                    bit_mask = bit_mask or 32768
                }

                else -> throw UnknownFieldException(field_index)
            }
        }
        // The structure is closed before validation, so the decoder finishes the object even when
        // a field turns out to be missing.
        dec.endStructure(descriptor)
        // all 16 fields are required
        if (65535 != (bit_mask and 0xffff)) {
            // For example, if title is absent the mask is 32767 with bit 32768 unset, and the
            // library exception names the absent fields from the descriptor.
            throwMissingFieldException(bit_mask, 65535, descriptor)
        }
        // These non-null assertions cannot fail here: a full mask means every variable was
        // assigned a non-null decoded value.
        return QuestionResponse(
            creationDate!!,
            creationTime!!,
            creator!!,
            creatorId!!,
            id!!,
            isActive!!,
            modificationDate!!,
            modificationTime!!,
            modifier!!,
            modifierId!!,
            questionOptions!!,
            questionTypeId!!,
            questionTypeTitle!!,
            surveyId!!,
            surveyTitle!!,
            title!!,
        )
    }

    /**
     * Returns one serializer per element in descriptor order. The non-null assertion at index 10
     * relies on the companion table holding the list serializer there.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = QuestionResponse.childSerializers
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            IntSerializer,
            BooleanSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            serializers[10]!!,
            IntSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: QuestionResponse) {
        // Every element is written unconditionally and in index order, since none is optional.
        val composite_encoder = encoder.beginStructure(descriptor)
        val serializers = QuestionResponse.childSerializers
        composite_encoder.encodeStringElement(descriptor, 0, value.creationDate)
        composite_encoder.encodeStringElement(descriptor, 1, value.creationTime)
        composite_encoder.encodeStringElement(descriptor, 2, value.creator)
        composite_encoder.encodeIntElement(descriptor, 3, value.creatorId)
        composite_encoder.encodeIntElement(descriptor, 4, value.id)
        composite_encoder.encodeBooleanElement(descriptor, 5, value.isActive)
        composite_encoder.encodeStringElement(descriptor, 6, value.modificationDate)
        composite_encoder.encodeStringElement(descriptor, 7, value.modificationTime)
        composite_encoder.encodeStringElement(descriptor, 8, value.modifier)
        composite_encoder.encodeIntElement(descriptor, 9, value.modifierId)
        // The options are written with the same companion serializer used when reading, so both
        // directions handle the list the same way.
        composite_encoder.encodeSerializableElement(descriptor, 10, serializers[10] as KSerializer<List<QuestionOptionResponse>>, value.questionOptions)
        composite_encoder.encodeIntElement(descriptor, 11, value.questionTypeId)
        composite_encoder.encodeStringElement(descriptor, 12, value.questionTypeTitle)
        composite_encoder.encodeIntElement(descriptor, 13, value.surveyId)
        composite_encoder.encodeStringElement(descriptor, 14, value.surveyTitle)
        composite_encoder.encodeStringElement(descriptor, 15, value.title)
        // Closing the structure lets the format write its end marker, such as a closing brace in
        // JSON.
        composite_encoder.endStructure(descriptor)
    }
}
