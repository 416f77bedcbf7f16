/*
 * The credit page's calls, each posted through its receiver's source client with the session's
 * access token in the body and a null header argument. Each one is wrapped by call, so the decoded
 * reply type shown in the function is what its Success carries.
 */
package app.pipeline

import app.http.request.ApiRequest
import app.http.request.Endpoints
import app.http.request.Resource
import app.network.ApiUrls
import app.payment.request.GetAccountReturnCashsRequest
import app.payment.request.GetPaymentListRequest
import app.payment.request.InsertReturnCashRequest
import app.payment.request.ReturnCashInsertRequest
import app.payment.request.SelriMexRequest
import app.session.SessionHolder
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import model.creditcart.response.GetAccountReturnCashsResponse
import model.creditcart.response.InsertReturnCashResponse
import model.creditcart.response.SelriMexResponse
import profile.GetPaymentListResponse
import selrimex.SelriMexModel

// The credit page's calls, one on each step CreditViewModel holds: Loading, then Success with the
// reply, or CallError with the message.

/** A page of the credit's payments (CreditViewModel's gateway). */
fun CategoryLoader.paymentList(pn: String): Flow<Resource> = call {
    // pn is sent as given, next to the token.
    ApiRequest(ApiUrls.GET_PAYMENT_LIST, source.client, GetPaymentListRequest(pn = pn, token = SessionHolder.accessToken), null, 52).post()
        .body<GetPaymentListResponse>()
}

/** The bank's page that raises the credit by the model's amount (CreditViewModel's config). */
fun LocaleSource.increaseCredit(model: SelriMexModel): Flow<Resource> = call {
    // The amount is read from the model's nested amount, and the failure callback precedes the
    // success callback, matching SelriMexRequest's argument order.
    val request = SelriMexRequest(model.amount.amount, model.callBackUrlFailure, model.callBackUrlSuccess, SessionHolder.accessToken)
    // This call alone takes its address from Endpoints rather than ApiUrls.
    ApiRequest(Endpoints.selriMexUrl, source.client, request, null, 52).post().body<SelriMexResponse>()
}

/** A return-cash request with its description (CreditViewModel's repository). */
fun FilterSource.insertReturnCash(description: String): Flow<Resource> = call {
    // The description is wrapped in its own insert object before being paired with the token.
    val request = InsertReturnCashRequest(ReturnCashInsertRequest(description), SessionHolder.accessToken)
    ApiRequest(ApiUrls.INSERT_RETURN_CASH, source.client, request, null, 52).post().body<InsertReturnCashResponse>()
}

/** The account's return-cash requests (CreditViewModel's service). */
fun CalendarLoader.getAccountReturnCashs(): Flow<Resource> = call {
    // The request carries only the token.
    ApiRequest(ApiUrls.GET_ACCOUNT_RETURN_CASHS, source.client, GetAccountReturnCashsRequest(SessionHolder.accessToken), null, 52).post()
        .body<GetAccountReturnCashsResponse>()
}
