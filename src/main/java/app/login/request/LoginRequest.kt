/*
 * Serializable envelope that nests the account credentials under an account property.
 */
package app.login.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ir.bravifen.melmevik.data.model.launch.login.request.LoginRequest")
data class LoginRequest(
    val account: LoginAccountRequest,
)
