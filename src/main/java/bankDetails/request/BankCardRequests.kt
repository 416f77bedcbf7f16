package bankDetails.request

import kotlinx.serialization.Serializable

// The bank information page's other requests; the tree has no class for them, so they are written
// from the calls BankCardViewModel makes: the token alone, or a card's id with it.

/** The account's cards. */
@Serializable
data class GetBankCardsRequest(val token: String)

/** One card of the account, by its id: to delete it or make it the main one. */
@Serializable
data class BankCardIdRequest(val id: String, val token: String)
