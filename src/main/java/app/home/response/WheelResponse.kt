/*
 * Holds a wheel reply with two messages, an optional title and a status overriding BaseResponse's,
 * which statusCode returns.
 */
package app.home.response

import apimodel.BaseResponse
import kotlinx.serialization.Serializable

@Serializable(with = WheelResponseSerializer::class)
data class WheelResponse(
    val message : String,
    val persianMessage : String,
    override val status : Int,
    val title : String?,
)
    : BaseResponse() {
    fun statusCode() = status
}
