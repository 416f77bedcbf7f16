/*
 * Runs the region form's two network steps as RegionViewModel extensions: loading the selected
 * city's regions and sending the sign-up. Both read the view model's current ViewState and collect
 * a stream of Loading, CallError and Success results. Each result becomes exactly one effect
 * through sendEffect. A server reply counts as done only when its status is 0; any other status is
 * shown with the reply's persianMessage.
 */
package app.ui.cards

import bazar.model.UpdateBazarInfoModel
import data.bazar.response.UpdateBazarInfoResponse
import toast.ToastFactory
import toast.ToastType
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import app.sheet.SuggestObject
import bazar.request.GetBazarRegionsRequest
import bazar.request.RegionRequest
import data.bazar.response.GetBazarRegionsResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import ui.components.state

/** Loads the regions of the selected city (Initialize). */
internal suspend fun RegionViewModel.initialize() = loadRegions(Initialize)

/** Repeats the load after an error (Retry). */
internal suspend fun RegionViewModel.refresh() = loadRegions(Retry)

/**
 * The selected city's regions (GetBazarRegionsRequest through the city step's client) become
 * ResponseRegions (name and id of each); a failure shows an ErrorPage that repeats [event].
 */
private suspend fun RegionViewModel.loadRegions(event: OrderEffect) {
    // state.value must hold a ViewState at this point, or the cast throws. The selected city's id
    // is sent as text.
    val request = GetBazarRegionsRequest(
        region = RegionRequest((state.value as ViewState).selectedCity.id.toString()),
        token = SessionHolder.accessToken
    )
    // The request is built with the city step's client and the session's authorization header. It
    // is then wrapped so that its outcome arrives as a stream that can be collected.
    ResultHandle(ResponseWrapper(buildRequest(ApiUrls.GET_BAZAR_REGIONS, cityRepository.source.client, request, SessionHolder.authorizationHeader())))
        .collect { resource ->
            sendEffect(
                when (resource) {
                    is CallError -> ErrorPage(resource.callErrors.message as String, event)
                    Loading -> ShowLoading
                    is Success -> with((resource.data as HttpResponse).body<GetBazarRegionsResponse>()) {
                        // Each region keeps its name, and its id is widened to Long. For example,
                        // a region with id 12 becomes SuggestObject(its name, 12L).
                        if (status == 0) ResponseRegions(regions.map { SuggestObject(it.regionName, it.id.toLong()) })
                        else ErrorPage(persianMessage, event)
                    }
                }
            )
        }
}

/**
 * The sign-up (ListingSubmitter.submitListing, which sends nothing while a field is empty and
 * gives its message): done, the store opens (RegisterBazar); refused, the server's message.
 */
internal suspend fun RegionViewModel.register() {
    // If no region is chosen, the id becomes an empty string, so it counts as one of the empty
    // fields the submitter refuses.
    val model = UpdateBazarInfoModel(
        (state.value as ViewState).selectedRegion?.id?.toString() ?: "", bazarAddress.value, bazarAddressNo.value
    )
    // Unlike the region load, a failure here becomes an error toast rather than an ErrorPage.
    regionRepository.submitListing(model).collect { resource ->
        sendEffect(
            when (resource) {
                is CallError -> ShowToast(ToastFactory.create(resource.callErrors.message as String, ToastType.ERROR))
                Loading -> ShowLoading
                is Success -> with((resource.data as HttpResponse).body<UpdateBazarInfoResponse>()) {
                    // Status 0 opens the market. Any other status shows the server's own message
                    // as an error toast.
                    if (status == 0) RegisterBazar else ShowToast(ToastFactory.create(persianMessage, ToastType.ERROR))
                }
            }
        )
    }
}
