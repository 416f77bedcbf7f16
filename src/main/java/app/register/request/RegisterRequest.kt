/*
 * Registration payload: a nested account plus a token that defaults to "".
 */
package app.register.request

import kotlinx.serialization.Serializable

@Serializable(with = RegisterRequestSerializer::class)
data class RegisterRequest(
    val account: AccountRegister,
    val token: String = ""
)
