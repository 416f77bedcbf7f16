/*
 * Serializable register reply with two message texts and a status overriding BaseResponse.
 */
package app.register2

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
