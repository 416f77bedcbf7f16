/*
 * Carries message, persianMessage, integer status and a nullable InsertOrderToLockerResponseItem,
 * serialized through InsertOrderToLockerResponseSerializer; statusCode returns status unchanged.
 */
package changeDestination.response

import apimodel.BaseResponse as ApiResponse
import kotlinx.serialization.Serializable

@Serializable(with = InsertOrderToLockerResponseSerializer::class)
data class InsertOrderToLockerResponse (
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val order: InsertOrderToLockerResponseItem?
):ApiResponse(){
    fun statusCode(): Int  = status
}
