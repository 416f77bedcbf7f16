/*
 * Builds a location request from the view model's current latitude and longitude plus AppConfig's
 * language and source, then collects the resulting flow into a LocationResultCollector. The
 * coordinates are read when invokeSuspend runs, so each call uses the map position at that moment.
 */
package app.contact.ui

import config.AppConfig
import data.remote.GeoNamesFlowBlock
import data.remote.GeoNamesRemoteSource
import data.remote.LatLongFlowBlock
import data.remote.LatLongRemoteSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import model.geonames.GeoNamesRequest
import model.latlong.LatLongRequest
import app.http.request.ApiRequest
import app.http.request.Endpoints

// Requests data for the current map position and collects the result;
// selector 0 runs the first request, any other value the second one.
class RouteLoadContinuation(
    private val selector: Int,
    private val helix: ContactFormViewModel
) {
    suspend fun invokeSuspend() {
        val aaa: ContactFormViewModel
        // A non-zero selector sends a geo-names request through geoNamesNavigator and collects it
        // with a LocationResultCollector whose third argument is 2. Selector 0 falls through to
        // the lat/long description request, which uses 1.
        if (this.selector != 0) {
            aaa = helix
            val geoNamesNavigator = aaa.geoNamesNavigator
            val destLatitude = aaa.latitudeState.doubleValue
            val destLongitude2 = aaa.longitudeState.doubleValue
            val client3 = geoNamesNavigator.source
            val language2 = AppConfig.language
            val body2 = GeoNamesRequest(
                destLatitude,
                destLongitude2,
                language2
            )
            val source3 = AppConfig.source
            // The cast throws ClassCastException if the navigator's source is any other
            // implementation.
            val wrapper2 = (client3 as GeoNamesRemoteSource).client
            val request2 = ApiRequest(
                Endpoints.GEO_NAMES,
                wrapper2,
                body2,
                source3
            )
            val resultHandle2 = flow(GeoNamesFlowBlock(request2, null, 17))
            val function22 = LocationResultCollector(aaa, null, 2)
            // collectLatest suspends until the flow completes and cancels the work on an item when
            // a newer item arrives.
            resultHandle2.collectLatest(function22)
            return
        }
        val state = helix
        val navigator = state.navigator
        val latitude = state.latitudeState.doubleValue
        val longitude = state.longitudeState.doubleValue
        val client = navigator.source
        val language = AppConfig.language
        val body = LatLongRequest(
            latitude,
            longitude,
            language
        )
        val source = AppConfig.source
        // As above, any source other than LatLongRemoteSource makes this cast throw.
        val wrapper = (client as LatLongRemoteSource).client
        val request = ApiRequest(
            Endpoints.LAT_LONG_DESC,
            wrapper,
            body,
            source
        )
        val resultHandle = flow(LatLongFlowBlock(request, null, 29))
        val function2 = LocationResultCollector(state, null, 1)
        resultHandle.collectLatest(function2)
        return
    }
}
