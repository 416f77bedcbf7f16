/*
 * Carries a delete result's two messages and an integer status; getStatus only returns status.
 */
package app.bank.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = DeleteBankCardsResponseSerializer::class)
data class DeleteBankCardsResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse() {
    
    val getStatus: Int
        get() = status
}
