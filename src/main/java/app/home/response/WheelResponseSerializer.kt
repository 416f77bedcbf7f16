/*
 * Converts WheelResponse to and from a four-element structure: two strings, an Int status and a
 * nullable title. Only these four constructor properties are in the descriptor, so any state held
 * by BaseResponse itself is neither written nor read here. Decoding tracks the elements seen in a
 * four-bit mask. It fails unless every key, including title, is present.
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
public object WheelResponseSerializer : GeneratedSerializer<WheelResponse> {
  /**
   * All elements are required, so title may be null but must not be absent.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.WheelResponse", this, 4).apply {
    addElement("message", false)
    addElement("persianMessage", false)
    addElement("status", false)
    addElement("title", false)
  }

  public override fun serialize(encoder: Encoder, `value`: WheelResponse) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.message)
    output.encodeStringElement(descriptor, 1, value.persianMessage)
    // status is the overriding property declared in WheelResponse, written as a primitive Int.
    output.encodeIntElement(descriptor, 2, value.status)
    output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): WheelResponse {
    var bitMask_0: Int = 0
    var message_0: String?
    var persianMessage_0: String?
    var status_0: Int = 0
    var title_0: String? = null
    val input = decoder.beginStructure(descriptor)
    message_0 = null
    persianMessage_0 = null
    var done_0 = false
    while (!done_0) {
      val index_0 = input.decodeElementIndex(descriptor)
      when (index_0) {
        0 -> {
          message_0 = input.decodeStringElement(descriptor, 0)
          bitMask_0 = bitMask_0 or (1 shl 0)
        }
        1 -> {
          persianMessage_0 = input.decodeStringElement(descriptor, 1)
          bitMask_0 = bitMask_0 or (1 shl 1)
        }
        2 -> {
          status_0 = input.decodeIntElement(descriptor, 2)
          bitMask_0 = bitMask_0 or (1 shl 2)
        }
        3 -> {
          title_0 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), title_0)
          bitMask_0 = bitMask_0 or (1 shl 3)
        }
        -1 -> done_0 = true
        else -> throw UnknownFieldException(index_0)
      }
    }
    input.endStructure(descriptor)
    // 15 is bits 0 to 3 set; for example, input without title gives 7 and throws even though title
    // is nullable.
    if (bitMask_0 != 15) throwMissingFieldException(bitMask_0, 15, descriptor)
    return WheelResponse(message_0!!, persianMessage_0!!, status_0, title_0)
  }

  /**
   * Entries follow the descriptor order, with only title wrapped as nullable.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    Int.serializer(),
    String.serializer().nullable
  )
}
