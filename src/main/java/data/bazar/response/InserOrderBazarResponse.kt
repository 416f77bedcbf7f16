/*
 * Wraps an insert-order reply: two message strings, an Int status overriding BaseResponse, and the
 * nested order item, all read and written by InsertOrderBazarResponseSerializer.
 */
package data.bazar.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = InsertOrderBazarResponseSerializer::class)
data class InserOrderBazarResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val order: InsertOrderBazarResponseItem
): BaseResponse()
