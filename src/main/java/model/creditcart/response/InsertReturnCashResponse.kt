/*
 * Holds the reply to inserting a return-cash record: an optional record, two message strings and a
 * status, which InsertReturnCashResponseSerializer converts in both directions.
 */
@file:OptIn(InternalSerializationApi::class)

package model.creditcart.response

import apimodel.BaseResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InsertReturnCashResponseSerializer::class)
data class InsertReturnCashResponse(
    val returnCash: ReturnCashResponse?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {

    // used by the serializer; fails when any field was missing in the input
    constructor(
        seen: Int,
        returnCash: ReturnCashResponse?,
        message: String?,
        persianMessage: String?,
        status: Int
    ) : this(
        kotlin.run {
            // 15 is 0xf, all four element bits. The returnCash key must be present even though its
            // value may be null, so an absent key throws here while an explicit null passes.
            if (15 != (seen and 0xf)) {
                throwMissingFieldException(seen, 15, InsertReturnCashResponseSerializer.descriptor)
            }
            returnCash
        },
        message!!,
        persianMessage!!,
        status
    )
}
