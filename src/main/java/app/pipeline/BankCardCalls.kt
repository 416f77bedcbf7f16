/*
 * Wraps each bank-card endpoint as a flow of resources. Each function posts its request through
 * this ApiClient with the session's authorization header. The reply is decoded into its endpoint's
 * type inside call's block, so the decoded object is what a Success carries.
 */
package app.pipeline

import app.bank.response.DeleteBankCardsResponse
import app.bank.response.GetBankCardsResponse
import app.bank.response.GetBanksResponse
import app.bank.response.InsertBankCardsResponse
import app.network.ApiClient
import app.network.ApiUrls
import app.http.request.ApiRequest
import app.http.request.Resource
import app.session.SessionHolder
import bankDetails.request.BankCardIdRequest
import bankDetails.request.GetBankCardsRequest
import bankDetails.request.GetBanksRequest
import bankDetails.request.InsertBankCardsRequest
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow

// The bank information page's calls (BankCardViewModel), each Loading, then Success with the
// server's reply, or CallError with the call's message.

fun ApiClient.getBanks(request: GetBanksRequest): Flow<Resource> = call {
    // The client itself is passed to the request. Because decoding happens inside the block, a
    // failed post or a reply that does not decode ends in CallError rather than Success.
    ApiRequest(ApiUrls.GET_BANKS, this, request, SessionHolder.authorizationHeader(), 52).post().body<GetBanksResponse>()
}

fun ApiClient.getBankCards(request: GetBankCardsRequest): Flow<Resource> = call {
    ApiRequest(ApiUrls.GET_BANK_CARDS, this, request, SessionHolder.authorizationHeader(), 52).post().body<GetBankCardsResponse>()
}

fun ApiClient.insertBankCards(request: InsertBankCardsRequest): Flow<Resource> = call {
    ApiRequest(ApiUrls.INSERT_BANK_CARDS, this, request, SessionHolder.authorizationHeader(), 52).post().body<InsertBankCardsResponse>()
}

fun ApiClient.deleteBankCards(request: BankCardIdRequest): Flow<Resource> = call {
    ApiRequest(ApiUrls.DELETE_BANK_CARDS, this, request, SessionHolder.authorizationHeader(), 52).post().body<DeleteBankCardsResponse>()
}

/** The set-main reply has no class of its own in the tree: it is read as the delete's (status and message). */
fun ApiClient.setMainBankCards(request: BankCardIdRequest): Flow<Resource> = call {
    // Set-main and delete both decode as DeleteBankCardsResponse, so a collector can tell their
    // results apart only by which call it made.
    ApiRequest(ApiUrls.SET_MAIN_BANK_CARDS, this, request, SessionHolder.authorizationHeader(), 52).post().body<DeleteBankCardsResponse>()
}
