/*
 * Hand-written kotlinx.serialization serializer that keeps plain strings in LoginModel but routes
 * phoneNumber and password through the PhoneNumber and Password serializers. Deserialization
 * accepts elements in any order and records each one read in a bitmask, and only phoneNumber is
 * required. Serialization always writes phoneNumber and writes password and token only when they
 * are non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package login

import app.validation.input.Password
import app.validation.input.PasswordSerializer
import app.validation.input.PhoneNumber
import app.validation.input.PhoneNumberSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

public object LoginModelSerializer : GeneratedSerializer<LoginModel> {
  /**
   * The element order 0, 1, 2 declared here must match the indices used in deserialize, serialize
   * and childSerializers.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.domain.model.launch.login.model.LoginModel", this, 3).apply {
    addElement("phoneNumber", isOptional = false)
    addElement("password", isOptional = true)
    addElement("token", isOptional = true)
  }

  public override fun deserialize(decoder: Decoder): LoginModel {
    // one bit per element that was read
    var bitMask0 = 0
    // Each local holds an unwrapped string, and null means that element has not been read yet.
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    decoder.decodeStructure(descriptor) {
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            // Any earlier value is rewrapped as the decoder's previous value, and the decoded
            // result is unwrapped back to a String.
            local0 = decodeSerializableElement(descriptor, 0, PhoneNumberSerializer,
                local0?.let { PhoneNumber(it) })?.phoneNumber
            // For example, reading only phoneNumber and token leaves bitMask0 at 0x1 or 0x4, which
            // is 0x5.
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            local1 = decodeNullableSerializableElement(descriptor, 1,
                PasswordSerializer, local1?.let { Password(it) })?.password
            bitMask0 = bitMask0 or 0x2
          }
          2 -> {
            local2 = decodeNullableSerializableElement(descriptor, 2,
                String.serializer(), local2)
            bitMask0 = bitMask0 or 0x4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // phoneNumber is the only required element
    if (0x1 != (bitMask0 and 0x1)) throwMissingFieldException(bitMask0, 0x1, descriptor)
    // A missing password or token simply stays null in the model.
    return LoginModel(
        phoneNumber = requireNotNull(local0),
        password = local1,
        token = local2
    )
  }

  /**
   * The order follows the descriptor, and only phoneNumber is non-nullable.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      PhoneNumberSerializer,
      PasswordSerializer.nullable,
      String.serializer().nullable
  )

  public override fun serialize(encoder: Encoder, `value`: LoginModel) {
    encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, PhoneNumberSerializer, PhoneNumber(value.phoneNumber))
      // A null password is skipped unless the encoder is configured to encode optional defaults.
      if (shouldEncodeElementDefault(descriptor, 1) || value.password != null) {
        encodeNullableSerializableElement(descriptor, 1, PasswordSerializer,
            value.password?.let { Password(it) })
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.token != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.token)
      }
    }
  }
}
