package bankDetails.request

import kotlinx.serialization.Serializable

/** The bank of a card being added (InsertBankCardRequest.bank), by its id. */
@Serializable
data class Bank(val id: String)
