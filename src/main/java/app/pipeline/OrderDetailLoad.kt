package app.pipeline

import apimodel.ApiModelResponse
import app.http.request.ApiRequest
import app.http.request.Resource
import io.ktor.client.call.body
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

// The order detail's save calls (app/feature/contacts/EffectCoroutine.kt) on the steps its view
// model holds: the request to the path with the token's authorization.

/** The favourite address's save (ScreenViewModel.repository). */
operator fun SettingsLoader.invoke(url: String, body: Any, token: String): Flow<Resource> = call {
    ApiRequest(url, source.client, body, "Bearer $token", 52).post().body<ApiModelResponse<JsonElement>>()
}

/** The pickup time's save (ScreenViewModel.dataSource). */
operator fun ProfileLookup.invoke(url: String, body: Any, token: String): Flow<Resource> = call {
    ApiRequest(url, source.client, body, "Bearer $token", 52).post().body<ApiModelResponse<JsonElement>>()
}
