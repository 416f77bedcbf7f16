/*
 * Converts DocumentResult to and from a four-element structure of nullable strings, and serves as
 * the serializer for BannerResult's document element. Decoding fills locals and marks each element
 * seen in a four-bit mask. It fails unless all four keys are present, though each may hold null.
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
public object DocumentResultSerializer : GeneratedSerializer<DocumentResult> {
  /**
   * All four elements are required; their order here sets the indices used by serialize,
   * deserialize and childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.DocumentResult", this, 4).apply {
    addElement("content", false)
    addElement("fileName", false)
    addElement("fileType", false)
    addElement("id", false)
  }

  public override fun serialize(encoder: Encoder, `value`: DocumentResult) {
    val output = encoder.beginStructure(descriptor)
    output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.content)
    output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.fileName)
    output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.fileType)
    output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.id)
    output.endStructure(descriptor)
  }

  /**
   * For example, input with content, fileName and fileType but no id sets bits 0 to 2. That gives
   * a mask of 7 instead of 15, so the missing-field exception names id.
   */
  public override fun deserialize(decoder: Decoder): DocumentResult {
    var bitMask_0: Int = 0
    var content_0: String? = null
    var fileName_0: String? = null
    var fileType_0: String? = null
    var id_0: String? = null
    val input = decoder.beginStructure(descriptor)
    var done_0 = false
    while (!done_0) {
      // -1 marks the end of the structure; any other unrecognised index throws
      // UnknownFieldException rather than being skipped.
      val index_0 = input.decodeElementIndex(descriptor)
      when (index_0) {
        0 -> {
          content_0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), content_0)
          bitMask_0 = bitMask_0 or (1 shl 0)
        }
        1 -> {
          fileName_0 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), fileName_0)
          bitMask_0 = bitMask_0 or (1 shl 1)
        }
        2 -> {
          fileType_0 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), fileType_0)
          bitMask_0 = bitMask_0 or (1 shl 2)
        }
        3 -> {
          id_0 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), id_0)
          bitMask_0 = bitMask_0 or (1 shl 3)
        }
        -1 -> done_0 = true
        else -> throw UnknownFieldException(index_0)
      }
    }
    input.endStructure(descriptor)
    // 15 is the four low bits set, one per element.
    if (bitMask_0 != 15) throwMissingFieldException(bitMask_0, 15, descriptor)
    return DocumentResult(content_0, fileName_0, fileType_0, id_0)
  }

  /**
   * Each entry is the nullable string serializer for the element at the same index.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable
  )
}
