/*
 * Holds the reply listing return-cash records, with a count, two message strings and a status.
 * GetAccountReturnCashsResponseSerializer decodes it, marks each field it sees in a bit mask, and
 * then calls the secondary constructor, which rejects input that lacks any of the five fields.
 */
@file:OptIn(InternalSerializationApi::class)

package model.creditcart.response

import apimodel.BaseResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = GetAccountReturnCashsResponseSerializer::class)
data class GetAccountReturnCashsResponse(
    val count: String,
    val returnCashs: List<ReturnCashResponse>,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {

    // used by the serializer; fails when any field was missing in the input
    constructor(
        seen: Int,
        status: Int,
        count: String?,
        message: String?,
        persianMessage: String?,
        returnCashs: List<ReturnCashResponse>?
    ) : this(
        kotlin.run {
            // 31 is 0x1f, one bit per element in descriptor order. For example, seen = 0x1d lacks
            // bit 0x2, so returnCashs was absent and this throws.
            if (31 != (seen and 0x1f)) {
                throwMissingFieldException(seen, 31, GetAccountReturnCashsResponseSerializer.descriptor)
            }
            count!!
        },
        returnCashs!!,
        message!!,
        persianMessage!!,
        status
    )

    /**
     * Slot 1 holds the list serializer for returnCashs, which the serializer reads in both
     * directions; only slot 1 is read, and the null slots stand for the other elements.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf<KSerializer<*>?>(
            null,
            ListSerializer(ReturnCashResponseSerializer),
            null,
            null,
            null
        )
    }
}
