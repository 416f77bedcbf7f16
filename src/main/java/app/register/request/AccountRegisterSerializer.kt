/*
 * Converts AccountRegister to and from a five-field structure through kotlinx.serialization's
 * internal generated-serializer API, so the file opts in to that API and suppresses visibility
 * errors. The descriptor fixes each field's element index. deserialize reads elements in whatever
 * order the decoder reports them and marks each one in a bit mask. serialize writes them back in
 * index order. childSerializers and the descriptor must stay in step with the element list,
 * because both are indexed the same way.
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

object AccountRegisterSerializer : GeneratedSerializer<AccountRegister> {
    /**
     * Element order sets the indices 0 to 4 used by both deserialize and serialize; passing false
     * marks every element as required, so none may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ir.bravifen.melmevik.data.model.launch.register.request.AccountRegister", this, 5)
        .also {
            it.addElement("name", false)
            it.addElement("lastName", false)
            it.addElement("cellNumber", false)
            it.addElement("password", false)
            it.addElement("registerReferralCode", false)
        }

    override fun deserialize(decoder: Decoder): AccountRegister {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var localNull: String? = null
        var localNull2: String? = null
        var localNull3: String? = null
        var localNull4: String? = null
        var localNull5: String? = null
        // bit mask of the elements read so far
        var seen = 0
        // Loops until the decoder reports -1 for no more elements; each index stores its string
        // and sets bit 1 shl index, and a repeated index overwrites the earlier value.
        while (true) {
            index = compositeDecoder.decodeElementIndex(this.descriptor)
            val hashCode = index
            if (hashCode != -1) {
                if(hashCode != 0) {
                    if (hashCode != 1) {
                        if (hashCode != 2) {
                            if (hashCode != 3) {
                                if (hashCode != 4) {
                                    throw UnknownFieldException(hashCode)
                                } else {
                                    localNull5 = compositeDecoder.decodeStringElement(this.descriptor,4)
                                    seen = seen or 16
                                }
                            } else {
                                localNull4 = compositeDecoder.decodeStringElement(this.descriptor, 3)
                                seen = seen or 8
                            }
                        } else {
                            localNull3 = compositeDecoder.decodeStringElement(this.descriptor, 2)
                            seen = seen or 4
                        }
                    } else {
                        localNull2 = compositeDecoder.decodeStringElement(this.descriptor, 1)
                        seen = seen or 2
                    }
                }else{
                    localNull = compositeDecoder.decodeStringElement(this.descriptor, 0)
                    seen = seen or 1
                }
            } else {
                compositeDecoder.endStructure(this.descriptor)
                // 0x1f is the five low bits, one per element. If cellNumber and password are
                // missing, seen is 1 or 2 or 16 = 0x13, the check fails, and the exception names
                // the absent fields from the descriptor. Once the check passes, every local is
                // set, so the !! casts cannot fail.
                if ((seen and 0x1f) != 0x1f) throwMissingFieldException(seen, 0x1f, this.descriptor)
                return AccountRegister( name = localNull!!, lastName = localNull2!!, cellNumber = localNull3!!, password = localNull4!!, registerReferralCode = localNull5!!)
            }
        }
    }

    /**
     * One StringSerializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr: Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer)
        return kSerializerArr
    }

    /**
     * Writes all five elements in index order and skips none, since none has a default.
     */
    override fun serialize(encoder: Encoder, value: AccountRegister) {
        val descriptor = descriptor
        val dec = encoder.beginStructure(descriptor)
        dec.encodeStringElement(this.descriptor, 0, value.name)
        dec.encodeStringElement(this.descriptor, 1, value.lastName)
        dec.encodeStringElement(this.descriptor, 2, value.cellNumber)
        dec.encodeStringElement(this.descriptor, 3, value.password)
        dec.encodeStringElement(this.descriptor, 4, value.registerReferralCode)
        dec.endStructure(this.descriptor)
    }
}
