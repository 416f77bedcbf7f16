/*
 * Login credentials as plain strings, serializable under the fixed SerialName given below.
 */
package app.login.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.launch.login.request.LoginAccountRequest")
data class LoginAccountRequest(
    val cellNumber: String,
    val password: String,
)
