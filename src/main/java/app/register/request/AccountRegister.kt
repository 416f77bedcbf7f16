/*
 * Registration account fields, all required strings, serialized through the hand-written
 * AccountRegisterSerializer.
 */
package app.register.request

import kotlinx.serialization.Serializable

@Serializable(with = AccountRegisterSerializer::class)
data class AccountRegister(
    val name: String, val lastName: String, val cellNumber: String,
    val password: String, val registerReferralCode: String
)
