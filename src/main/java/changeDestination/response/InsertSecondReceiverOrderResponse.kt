/*
 * Holds a response's message, its persianMessage and a status code, encoded and decoded by
 * InsertSecondReceiverOrderResponseSerializer.
 */
package changeDestination.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = InsertSecondReceiverOrderResponseSerializer::class)
data class InsertSecondReceiverOrderResponse(
    val message:String,
    val persianMessage:String,
    override val status:Int
) : BaseResponse()
