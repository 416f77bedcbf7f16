package app.pipeline

import app.http.request.ApiRequest
import app.network.ApiUrls
import bazar.request.InserOrderBazarRequest
import data.bazar.response.InserOrderBazarResponse
import io.ktor.client.call.body

/** Sends the store's new parcel order (the counts of small, medium and large parcels and a comment). */
suspend fun OrderSource.insert(request: InserOrderBazarRequest): InserOrderBazarResponse =
    ApiRequest(ApiUrls.INSERT_ORDER_BAZAR, source.client, request, null, 52).post().body()
