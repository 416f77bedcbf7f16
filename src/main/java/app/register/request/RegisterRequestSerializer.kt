/*
 * Converts RegisterRequest to and from a structure holding a nested account object and an optional
 * token, using the same internal generated-serializer API as AccountRegisterSerializer.
 * deserialize hands the account element to AccountRegisterSerializer and requires only that
 * element, filling token with "" when it is absent. serialize may leave token out while it still
 * equals that default.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.register.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object RegisterRequestSerializer : GeneratedSerializer<RegisterRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.launch.register.request.RegisterRequest", this, 2)
        .also {
            // account is required; true on token marks it optional, matching the "" default in
            // RegisterRequest.
            it.addElement("account", false)
            it.addElement("token", true)
        }

    override fun deserialize(decoder: Decoder): RegisterRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var localNull2: AccountRegister? = null
        var localNull: String? = null
        // bit mask of the elements read so far
        var seen = 0
        while (true) {
            index = compositeDecoder.decodeElementIndex(this.descriptor)
            val hashCode = index
            if (hashCode != -1) {
                if(hashCode != 0){
                    if (hashCode != 1) {
                        throw UnknownFieldException(hashCode)
                    } else {
                        localNull = compositeDecoder.decodeStringElement(this.descriptor, 1)
                        seen = seen or 2
                    }
                }else{
                    // If account appears again, the value already read is passed as the previous
                    // value to decodeSerializableElement, and the format may use it when decoding
                    // the repeat.
                    if (localNull2 == null) {
                        localNull2 = compositeDecoder.decodeSerializableElement(
                            this.descriptor, 0, AccountRegisterSerializer,
                            null as AccountRegister?
                        )
                    } else {
                        localNull2 = compositeDecoder.decodeSerializableElement(
                            this.descriptor, 0, AccountRegisterSerializer,
                            localNull2
                        )
                    }
                    seen = seen or 1
                }
            } else {
                compositeDecoder.endStructure(this.descriptor)
                // Only bit 1, for account, is required. Input holding just a token gives seen = 2,
                // and 2 and 1 = 0, so the missing account is reported. Input holding just an
                // account gives seen = 1, and token falls back to "".
                if ((seen and 1) != 1) throwMissingFieldException(seen, 1, this.descriptor)
                return RegisterRequest(account = localNull2!!, token = localNull ?: "")
            }
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order matches the descriptor: account, then token.
        val kSerializerArr: Array<KSerializer<*>> = arrayOf(AccountRegisterSerializer, StringSerializer)
        return kSerializerArr
    }

    override fun serialize(encoder: Encoder, value: RegisterRequest) {
        val descriptor = this.descriptor
        val dec = encoder.beginStructure(descriptor)
        dec.encodeSerializableElement(this.descriptor, 0, AccountRegisterSerializer, value.account)
        // token is written when the format asks for defaults or when it differs from ""; otherwise
        // it is left out, and decoding restores "" for it.
        if (dec.shouldEncodeElementDefault(descriptor, 1) || value.token != "") {
            dec.encodeStringElement(this.descriptor, 1, value.token)
        }
        dec.endStructure(this.descriptor)
    }
}
