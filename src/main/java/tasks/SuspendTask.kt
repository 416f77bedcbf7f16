/*
 * Runs one of several view-model calls in a launched coroutine, chosen by kind; invoke returns
 * when that call does, and for kind 20 only once the location flow completes. Kinds without a
 * branch do nothing.
 */
package tasks

import address.search.LatLongDescResponse
import app.contact2.Idle
import app.contact2.SuccessGetLatLonDesc
import app.http.request.Success
import app.pipeline.findByLocation
import mappers.LatLongDescMapper

import app.envelope.CostEstimateViewModel
import app.envelope.getCostEstimate
import app.travel.search.TravelSearchViewModel
import app.travel.search.getServicesBetweenCities
import app.flow.MainEvent
import app.flow.MainScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body that view models start with launch: kind picks the body and owner is what it
 * works on. The completion is not kept; each launch gives the body its own.
 */
class SuspendTask(
    private val owner: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch casts owner to its own view model, so pairing a kind with the wrong owner
        // throws ClassCastException.
        when (kind) {
            // The wheel of fortune stopped on an item (ui.compose.OnceSetterLambda): the home
            // submits its wheel.
            19 -> (owner as MainScreen).viewModel().sendEvent(MainEvent.SubmitFortuneWheel)
            // The cost estimate's InitialPackageAction.
            15 -> (owner as CostEstimateViewModel).getCostEstimate()
            // The time estimate's GetServicesBetweenCities.
            9 -> (owner as TravelSearchViewModel).getServicesBetweenCities()
            // The new contact's Refresh: the map point's address description (a failed or refused
            // request changes nothing).
            20 -> with(owner as app.contact2.ContactViewModel) {
                // Latitude and longitude are read once, when the request starts. Each emitted
                // resource sends one effect: a Loading or error resource casts to null, whose
                // status is null rather than 0, so it sends Idle; only a Success with status 0
                // sends the mapped description.
                cityRepository.findByLocation(latitude.doubleValue, longitude.doubleValue).collect { resource ->
                    val response = (resource as? Success)?.data as LatLongDescResponse?
                    sendEffect(
                        if (response?.status == 0) SuccessGetLatLonDesc(LatLongDescMapper.toLatLongDescResult(response))
                        else Idle
                    )
                }
            }
        }
    }
}
