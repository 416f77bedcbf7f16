/*
 * Carries a bank list result: two messages, an integer status and the banks, where getStatus only
 * returns status.
 */
package app.bank.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = GetBanksResponseSerializer::class)
data class GetBanksResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int,
    val banks: List<BankResponse>
) : BaseResponse() {
    
    val getStatus: Int
        get() = status
}
