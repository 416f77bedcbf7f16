/*
 * Converts BannerResult to and from any kotlinx.serialization format as a structure of twelve
 * elements. Each element is a nullable string except the nested document, which goes through
 * DocumentResultSerializer. The descriptor fixes each element's name and index, and serialize,
 * deserialize and childSerializers all depend on that same order. Decoding collects values in
 * locals and records each index it sees in a bit mask. It builds the object only when all twelve
 * bits are set, so a key may carry null but must not be absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
public object BannerResultSerializer : GeneratedSerializer<BannerResult> {
  /**
   * Every element is registered as not optional, so none has a default. The index passed to each
   * encode and decode call below is the element's position in this list, and the count of twelve
   * given here must equal the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.BannerResult", this, 12).apply {
    addElement("description", false)
    addElement("destinationCityDescription", false)
    addElement("destinationCityId", false)
    addElement("discountCode", false)
    addElement("docId", false)
    addElement("document", false)
    addElement("fromDate", false)
    addElement("id", false)
    addElement("isActive", false)
    addElement("originCityDescription", false)
    addElement("originCityId", false)
    addElement("toDate", false)
  }

  /**
   * Writes every element in index order. Null values go through the nullable element path, so the
   * format decides how a null is written.
   */
  public override fun serialize(encoder: Encoder, `value`: BannerResult) {
    val output = encoder.beginStructure(descriptor)
    output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.description)
    output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.destinationCityDescription)
    output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.destinationCityId)
    output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.discountCode)
    output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.docId)
    output.encodeNullableSerializableElement(descriptor, 5, DocumentResultSerializer, value.document)
    output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.fromDate)
    output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.id)
    output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.isActive)
    output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.originCityDescription)
    output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.originCityId)
    output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.toDate)
    output.endStructure(descriptor)
  }

  /**
   * Reads elements in whatever order the decoder reports them until it returns -1, then checks
   * that all twelve were seen. For example, input lacking only toDate leaves bit 11 clear, so the
   * mask is 2047 instead of 4095 and throwMissingFieldException reports the missing name from the
   * descriptor.
   */
  public override fun deserialize(decoder: Decoder): BannerResult {
    // Bit n is set when element n is read; 4095 is the twelve low bits all set.
    var bitMask_0: Int = 0
    var description_0: String? = null
    var destinationCityDescription_0: String? = null
    var destinationCityId_0: String? = null
    var discountCode_0: String? = null
    var docId_0: String? = null
    var document_0: DocumentResult? = null
    var fromDate_0: String? = null
    var id_0: String? = null
    var isActive_0: String? = null
    var originCityDescription_0: String? = null
    var originCityId_0: String? = null
    var toDate_0: String? = null
    val input = decoder.beginStructure(descriptor)
    var done_0 = false
    while (!done_0) {
      // The decoder reports element indices, not names. Any index outside 0 to 11, other than -1,
      // ends decoding with UnknownFieldException.
      val index_0 = input.decodeElementIndex(descriptor)
      when (index_0) {
        0 -> {
          // Passing the current value as the previous one lets the decoder see it if the same key
          // appears twice; the newly decoded result then replaces it.
          description_0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), description_0)
          bitMask_0 = bitMask_0 or (1 shl 0)
        }
        1 -> {
          destinationCityDescription_0 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), destinationCityDescription_0)
          bitMask_0 = bitMask_0 or (1 shl 1)
        }
        2 -> {
          destinationCityId_0 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), destinationCityId_0)
          bitMask_0 = bitMask_0 or (1 shl 2)
        }
        3 -> {
          discountCode_0 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), discountCode_0)
          bitMask_0 = bitMask_0 or (1 shl 3)
        }
        4 -> {
          docId_0 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), docId_0)
          bitMask_0 = bitMask_0 or (1 shl 4)
        }
        5 -> {
          // The nested document is decoded by DocumentResultSerializer, so its own four required
          // keys are checked there before this element counts as seen.
          document_0 = input.decodeNullableSerializableElement(descriptor, 5, DocumentResultSerializer, document_0)
          bitMask_0 = bitMask_0 or (1 shl 5)
        }
        6 -> {
          fromDate_0 = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), fromDate_0)
          bitMask_0 = bitMask_0 or (1 shl 6)
        }
        7 -> {
          id_0 = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), id_0)
          bitMask_0 = bitMask_0 or (1 shl 7)
        }
        8 -> {
          isActive_0 = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), isActive_0)
          bitMask_0 = bitMask_0 or (1 shl 8)
        }
        9 -> {
          originCityDescription_0 = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), originCityDescription_0)
          bitMask_0 = bitMask_0 or (1 shl 9)
        }
        10 -> {
          originCityId_0 = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), originCityId_0)
          bitMask_0 = bitMask_0 or (1 shl 10)
        }
        11 -> {
          toDate_0 = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), toDate_0)
          bitMask_0 = bitMask_0 or (1 shl 11)
        }
        -1 -> done_0 = true
        else -> throw UnknownFieldException(index_0)
      }
    }
    input.endStructure(descriptor)
    // The check runs after endStructure, so a missing field is reported only once the whole
    // structure has been consumed.
    if (bitMask_0 != 4095) throwMissingFieldException(bitMask_0, 4095, descriptor)
    return BannerResult(
                 description_0,
                 destinationCityDescription_0,
                 destinationCityId_0,
                 discountCode_0,
                 docId_0,
                 document_0,
                 fromDate_0,
                 id_0,
                 isActive_0,
                 originCityDescription_0,
                 originCityId_0,
                 toDate_0
    )
  }

  /**
   * Entries must stay in the same order as the addElement calls, since each one describes the
   * element at its index. Every entry is wrapped as nullable to match the nullable properties.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    DocumentResultSerializer.nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable
  )
}
