package app.contact4

import app.session.SessionHolder
import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.estimate.ui.ResultHandle
import app.pipeline.ShipmentDataSource
import app.support.ShipmentRequest
import order.request.LatLonOkRequest

/**
 * Sends the map-picked coordinates to the server, using one of two flows chosen by kind: 0 checks
 * the location, and any other value submits it.
 */
class MapLocationSender(
    private val viewModel: ContactViewModel,
    private val kind: Int
)
{
    suspend fun send()
    {
        // Kind 0 is started from ScreenClosed and uses the session's data source. Other kinds are
        // started from SaveRequested and use the station's data source.
        if(kind == 0)
        {
            val session = viewModel.session
            val latitude = viewModel.latitudeState.value
            val longitude = viewModel.longitudeState.value
            // The casts throw ClassCastException if the data source is of another type.
            val source = session.dataSource as ShipmentDataSource
            val data = LatLonOkRequest(latitude, longitude, Globals.clientKey)
            val apiRequest = ApiRequest(ApiEndpoints.locationCheck, source.client, data, SessionHolder.authorizationHeader(), 52)
            ResultHandle(RequestWrapper(apiRequest, null, 29)).collect(TogglePageCoroutine(viewModel, null, 1))
        }else{
            val station = viewModel.stationInfo
            val latitude = viewModel.latitudeState.value
            val longitude = viewModel.longitudeState.value
            val request = station.dataSource as ShipmentRequest
            val data = LatLonSubmitRequest(latitude, longitude, Globals.clientKey)
            val apiRequest = ApiRequest(ApiEndpoints.locationSubmit, request.client, data, SessionHolder.authorizationHeader(), 52)
            ResultHandle(ResponseWrapper(apiRequest, null, 18)).collect(TogglePageCoroutine(viewModel, null, 2))
        }
    }
}
