/*
 * Converts FortuneWheelsResponse to and from a three-element structure: two required strings and a
 * list of wheel items. The list's serializer is taken from index 2 of the companion's
 * elementSerializers. Encoding writes the strings directly and the list through that serializer.
 * Decoding fills nullable locals and builds the object only after all three elements have been
 * seen.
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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object FortuneWheelsResponseSerializer : GeneratedSerializer<FortuneWheelsResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.FortuneWheelsResponse", this, 3).apply {
    addElement("id", false)
    addElement("title", false)
    addElement("items", false)
  }

  public override fun serialize(encoder: Encoder, `value`: FortuneWheelsResponse) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeStringElement(descriptor, 1, value.title)
    // The unchecked cast relies on the companion storing a ListSerializer of
    // ItemWheelResponseSerializer at index 2.
    output.encodeSerializableElement(descriptor, 2, FortuneWheelsResponse.elementSerializers[2] as KSerializer<List<ItemWheelResponse>>, value.items)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): FortuneWheelsResponse {
    var bitMask_0: Int = 0
    var id_0: String?
    var items_0: List<ItemWheelResponse>?
    var title_0: String?
    val input = decoder.beginStructure(descriptor)
    id_0 = null
    items_0 = null
    title_0 = null
    var done_0 = false
    while (!done_0) {
      val index_0 = input.decodeElementIndex(descriptor)
      when (index_0) {
        0 -> {
          id_0 = input.decodeStringElement(descriptor, 0)
          bitMask_0 = bitMask_0 or (1 shl 0)
        }
        1 -> {
          title_0 = input.decodeStringElement(descriptor, 1)
          bitMask_0 = bitMask_0 or (1 shl 1)
        }
        2 -> {
          // The list read so far is passed as the previous value, so the decoder sees it if items
          // appears twice.
          items_0 = input.decodeSerializableElement(descriptor, 2, FortuneWheelsResponse.elementSerializers[2] as KSerializer<List<ItemWheelResponse>>, items_0)
          bitMask_0 = bitMask_0 or (1 shl 2)
        }
        -1 -> done_0 = true
        else -> throw UnknownFieldException(index_0)
      }
    }
    input.endStructure(descriptor)
    // 7 means bits 0 to 2 are all set; for example, a missing title leaves the mask at 5 and
    // throws.
    if (bitMask_0 != 7) throwMissingFieldException(bitMask_0, 7, descriptor)
    // Once the mask is 7, each local has been assigned by a decode call that returns a non-null
    // value, so these unwraps do not fail.
    return FortuneWheelsResponse(id_0!!, title_0!!, items_0!!)
  }

  /**
   * Index 2 is non-null because the companion fills only that slot; indices 0 and 1 use plain
   * string serializers.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    FortuneWheelsResponse.elementSerializers[2]!!
  )
}
