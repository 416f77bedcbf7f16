/*
 * Serializable verification response with nullable token and tp, message and persianMessage texts,
 * and the BaseResponse status.
 */
package app.serial

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class VerificationRegisterCodeResponse(
    val token: String?,
    val tp: String?,
    val message: String,
    val persianMessage: String,
    override val status: Int
) : BaseResponse()
