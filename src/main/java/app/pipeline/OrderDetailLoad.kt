/*
 * Wraps the order detail's calls as Flow<Resource> steps built with call. The two invoke operators
 * take the URL, body and token from the caller and send "Bearer" plus the token as the header.
 * They leave the reply's data as raw JsonElement. The CountryLookup steps post typed requests
 * without a header and decode typed replies. All of them share one receiver type, so the function
 * name decides the endpoint.
 */
package app.pipeline

import apimodel.ApiModelResponse
import app.http.request.ApiRequest
import app.http.request.Endpoints
import app.model.serializers.ChangePickupResponse
import app.model.serializers.InsertDelayOrderResponse
import app.network.ApiUrls
import insertorder.response.GetAvailablePickupResponse
import order.request.GetAvailablePickupRequest
import order.request2.ChangePickupRequest
import order.request2.InsertDelayOrderModel
import app.http.request.Resource
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

// The order detail's calls (app/feature/contacts/EffectCoroutine.kt) on the steps its view
// model holds: the request to the path with the token's authorization.

/** The favourite address's save (ScreenViewModel.repository). */
operator fun SettingsLoader.invoke(url: String, body: Any, token: String): Flow<Resource> = call {
    // The header comes from the token argument, not from SessionHolder. A blank token would still
    // send the "Bearer " prefix.
    ApiRequest(url, source.client, body, "Bearer $token", 52).post().body<ApiModelResponse<JsonElement>>()
}

/** The pickup time's save (ScreenViewModel.dataSource). */
operator fun ProfileLookup.invoke(url: String, body: Any, token: String): Flow<Resource> = call {
    // Same shape as SettingsLoader's operator; only the receiver type differs, so the url argument
    // alone picks the endpoint.
    ApiRequest(url, source.client, body, "Bearer $token", 52).post().body<ApiModelResponse<JsonElement>>()
}

/** The pickup days and times on offer (ScreenViewModel.interactor; ActionCoroutine kind 20). */
fun CountryLookup.availablePickups(request: GetAvailablePickupRequest): Flow<Resource> = call {
    // The URL comes from Endpoints rather than ApiUrls. No header is sent, so the request body
    // carries whatever identifies the user.
    ApiRequest(Endpoints.availablePickupUrl, source.client, request, null, 52).post().body<GetAvailablePickupResponse>()
}

/** Moves the order to another pickup time (ScreenViewModel.interactor). */
fun CountryLookup.changePickup(request: ChangePickupRequest): Flow<Resource> = call {
    // The caller's ChangePickupRequest is posted unchanged.
    ApiRequest(ApiUrls.CHANGE_PICKUP, source.client, request, null, 52).post().body<ChangePickupResponse>()
}

/** Reports the order's pickup as late (ScreenViewModel.interactor). */
fun CountryLookup.insertDelay(request: InsertDelayOrderModel): Flow<Resource> = call {
    // The caller's InsertDelayOrderModel is posted unchanged, and the reply is decoded as
    // InsertDelayOrderResponse.
    ApiRequest(ApiUrls.INSERT_DELAY_ORDER, source.client, request, null, 52).post().body<InsertDelayOrderResponse>()
}
