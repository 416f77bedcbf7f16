/*
 * Holds a reply that carries a bank URL, two message strings and a status, converted in both
 * directions by SelriMexResponseSerializer.
 */
@file:OptIn(InternalSerializationApi::class)

package model.creditcart.response

import apimodel.BaseResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SelriMexResponseSerializer::class)
data class SelriMexResponse(
    val bankUrl: String,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {

    // used by the serializer; fails when any field was missing in the input
    constructor(
        seen: Int,
        status: Int,
        bankUrl: String?,
        message: String?,
        persianMessage: String?
    ) : this(
        kotlin.run {
            // 15 is 0xf, one bit per element. Missing any of the four keys throws here, before the
            // !! below could fail.
            if (15 != (seen and 0xf)) {
                throwMissingFieldException(seen, 15, SelriMexResponseSerializer.descriptor)
            }
            bankUrl!!
        },
        message!!,
        persianMessage!!,
        status
    )
}
