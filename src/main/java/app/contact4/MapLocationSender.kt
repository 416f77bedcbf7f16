/*
 * Sends the view model's current latitude and longitude to one of two endpoints and passes the
 * typed reply to TogglePageCoroutine. Kind 0 uses the session source and locationCheck, reads a
 * LatLongDescResponse and hands it on with 1. Any other kind uses the station source and
 * locationSubmit, reads a LatLonOkResponse and hands it on with 2. The coordinates are read when
 * send runs, not when the task is built.
 */
package app.contact4

import app.session.SessionHolder
import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.result.ResultHandle
import app.config.ApiConfig
import app.repository.ResponseWrapper
import kotlinx.coroutines.CoroutineScope
import order.request.LatLonOkRequest
import order.request.LatLonOkRequest as LatLonSubmitRequest
import app.result.bodyAs
import address.search.LatLongDescResponse
import app.order2.LatLonOkResponse

class MapLocationSender(
    private val viewModel: ContactViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit
{
    // The scope is ignored; the task only suspends inside send.
    override suspend fun invoke(scope: CoroutineScope) = send()

    suspend fun send()
    {
        if(kind == 0)
        {
            val session = viewModel.session
            val latitude = viewModel.latitudeState.value
            val longitude = viewModel.longitudeState.value
            val source = session.source
            val data = LatLonOkRequest(latitude, longitude, ApiConfig.clientInfo)
            val apiRequest = ApiRequest(ApiEndpoints.locationCheck, source.client, data, SessionHolder.authorizationHeader(), 52)
            // The reply is read as LatLongDescResponse; TogglePageCoroutine gets 1 here and 2 in
            // the submit branch.
            ResultHandle(ResponseWrapper(apiRequest)).bodyAs<LatLongDescResponse>().collectResult(TogglePageCoroutine(viewModel, null, 1))
        }else{
            val station = viewModel.stationInfo
            val latitude = viewModel.latitudeState.value
            val longitude = viewModel.longitudeState.value
            val source = station.source
            val data = LatLonSubmitRequest(latitude, longitude, ApiConfig.clientInfo)
            val apiRequest = ApiRequest(ApiEndpoints.locationSubmit, source.client, data, SessionHolder.authorizationHeader(), 52)
            ResultHandle(ResponseWrapper(apiRequest)).bodyAs<LatLonOkResponse>().collectResult(TogglePageCoroutine(viewModel, null, 2))
        }
    }
}
