/*
 * Profile reply: an account that may be null, two messages and a status code.
 */
package profile

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = ProfileInfoResponseSerializer::class)
internal data class ProfileInfoResponse(val account: Account?, val message: String, val persianMessage: String, override val status: Int) : BaseResponse()
