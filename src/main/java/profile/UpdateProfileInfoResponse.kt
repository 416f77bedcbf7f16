/*
 * Reply for a profile update: two messages and a status code, nothing else.
 */
package profile

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = UpdateProfileInfoResponseSerializer::class)
internal data class UpdateProfileInfoResponse(val message: String, val persianMessage: String, override val status: Int) : BaseResponse()
