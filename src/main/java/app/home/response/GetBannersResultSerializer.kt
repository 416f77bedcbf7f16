/*
 * Converts GetBannersResult to and from a five-element structure. The elements are a nullable list
 * of banners, whose serializer comes from index 0 of GetBannersResult.elementSerializers, then
 * count, message and persianMessage as strings, and an integer status. Decoding records each
 * element seen in a five-bit mask and builds the result only when all five are present. Banners
 * may be null, but its key must still appear.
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
@Suppress("UNCHECKED_CAST")
public object GetBannersResultSerializer : GeneratedSerializer<GetBannersResult> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.home.response.GetBannersResult", this, 5).apply {
    addElement("banners", false)
    addElement("count", false)
    addElement("message", false)
    addElement("persianMessage", false)
    addElement("status", false)
  }

  public override fun serialize(encoder: Encoder, `value`: GetBannersResult) {
    val output = encoder.beginStructure(descriptor)
    // The cast is unchecked, so the serializer at index 0 of elementSerializers must handle
    // List<BannerResult>.
    output.encodeNullableSerializableElement(descriptor, 0, GetBannersResult.elementSerializers[0] as KSerializer<List<BannerResult>>, value.banners)
    output.encodeStringElement(descriptor, 1, value.count)
    output.encodeStringElement(descriptor, 2, value.message)
    output.encodeStringElement(descriptor, 3, value.persianMessage)
    output.encodeIntElement(descriptor, 4, value.status)
    output.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): GetBannersResult {
    var bitMask_0: Int = 0
    var banners_0: List<BannerResult>?
    var count_0: String?
    var message_0: String?
    var persianMessage_0: String?
    var status_0: Int = 0
    val input = decoder.beginStructure(descriptor)
    // The serializer array is read once before the loop rather than on each banners element.
    val input_cached_lv_0 = GetBannersResult.elementSerializers
    banners_0 = null
    count_0 = null
    message_0 = null
    persianMessage_0 = null
    var done_0 = false
    while (!done_0) {
      val index_0 = input.decodeElementIndex(descriptor)
      when (index_0) {
        0 -> {
          banners_0 = input.decodeNullableSerializableElement(descriptor, 0, input_cached_lv_0[0] as KSerializer<List<BannerResult>>, banners_0)
          bitMask_0 = bitMask_0 or (1 shl 0)
        }
        1 -> {
          count_0 = input.decodeStringElement(descriptor, 1)
          bitMask_0 = bitMask_0 or (1 shl 1)
        }
        2 -> {
          message_0 = input.decodeStringElement(descriptor, 2)
          bitMask_0 = bitMask_0 or (1 shl 2)
        }
        3 -> {
          persianMessage_0 = input.decodeStringElement(descriptor, 3)
          bitMask_0 = bitMask_0 or (1 shl 3)
        }
        4 -> {
          status_0 = input.decodeIntElement(descriptor, 4)
          bitMask_0 = bitMask_0 or (1 shl 4)
        }
        -1 -> done_0 = true
        else -> throw UnknownFieldException(index_0)
      }
    }
    input.endStructure(descriptor)
    // 31 is the five low bits set; for example, a body without count gives 29 and throws before
    // the constructor runs.
    if (bitMask_0 != 31) throwMissingFieldException(bitMask_0, 31, descriptor)
    // After the mask check, each string local holds a decoded value. banners_0 stays nullable
    // because the constructor takes a nullable list.
    return GetBannersResult(banners_0, count_0!!, message_0!!, persianMessage_0!!, status_0)
  }

  /**
   * One string serializer instance fills indices 1 to 3. Index 0 wraps the list serializer in
   * nullable to match the nullable banners element.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer_0 = String.serializer()
    return arrayOf(
      (GetBannersResult.elementSerializers[0] as KSerializer<List<BannerResult>>).nullable,
      stringSerializer_0,
      stringSerializer_0,
      stringSerializer_0,
      Int.serializer()
    )
  }
}
