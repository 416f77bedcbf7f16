/*
 * Runs the receiver form's requests as extensions on the repositories and feeds every Resource
 * they emit, Loading and failures included, to ContactFormViewModel.sendEffect. The point's check
 * and the point's submit post the same body: the form's latitude and longitude fields plus
 * ApiConfig.clientInfo, with the session's authorization header. The cities' reply is mapped here;
 * the other replies are mapped by ResultMapper.
 */
package app.contact.ui

import address.search.CityResponse
import app.config.ApiConfig
import app.http.request.ApiEndpoints
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.mapping.ResultMapper
import app.pipeline.LinkSource
import app.pipeline.PhotoUploadRequest
import app.pipeline.ProfileRequestHandler
import app.pipeline.ThreadSource
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import app.tracking.TrackingRequest
import contract.UiEffect
import contract.UiEvent
import order.request.LatLonOkRequest
import searchmapper.toCityResult
import app.order2.LatLonOkResponse
import address.search.LatLongDescResponse
import app.result.bodyAs
import app.contact.response.InsertContactResponse

/**
 * The receiver form's requests, on the sender form's steps (app.contact4): every Resource of a
 * request goes to the view model as its effect; the point's description, the point's submit and
 * the contact's save through ResultMapper kinds 13, 14 and 12 (the sender's are 18, 19 and 17).
 */
internal suspend fun PhotoUploadRequest.load(event: UiEvent, viewModel: ContactFormViewModel) =
    (buildPhotoUpload() as ResultHandle).bodyAs<CityResponse>().collect { viewModel.sendEffect(citiesEffect(it, event)) }

/**
 * The body is built at call time, so it carries the coordinates the fields hold when the check
 * starts.
 */
internal suspend fun LinkSource.refresh(viewModel: ContactFormViewModel) =
    ResultHandle(ResponseWrapper(ApiRequest(ApiEndpoints.locationCheck, source.client, viewModel.point(), SessionHolder.authorizationHeader(), 52))).bodyAs<LatLongDescResponse>()
        .collect { viewModel.sendEffect(ResultMapper(it, 13)() as UiEffect) }

/**
 * Same body as the check; only the endpoint, the reply type and the mapper kind differ.
 */
internal suspend fun ThreadSource.submit(viewModel: ContactFormViewModel) =
    ResultHandle(ResponseWrapper(ApiRequest(ApiEndpoints.locationSubmit, source.client, viewModel.point(), SessionHolder.authorizationHeader(), 52))).bodyAs<LatLonOkResponse>()
        .collect { viewModel.sendEffect(ResultMapper(it, 14)() as UiEffect) }

/**
 * Unlike the two calls above, the body is request.model, sent through the handler's own execute.
 */
internal suspend fun ProfileRequestHandler.track(request: TrackingRequest, viewModel: ContactFormViewModel) =
    execute(request.model).bodyAs<InsertContactResponse>().collect { viewModel.sendEffect(ResultMapper(it, 12)() as UiEffect) }

private fun ContactFormViewModel.point() =
    LatLonOkRequest(latitudeField.doubleValue, longitudeField.doubleValue, ApiConfig.clientInfo)

/** The cities' reply as the sender form's (ResultToEventMapper): a failure keeps the event for retry. */
private fun citiesEffect(result: Resource, event: UiEvent): DestinationEffect = when (result) {
    is CallError -> ErrorPage(result.callErrors.message as String, event as ContactEvent)
    Loading -> ShowLoading
    is Success -> (result.data as CityResponse).let {
        // Only status 0 counts as success; any other status becomes ErrorPage with the server's
        // message and the original event, so the page can resend it.
        if (it.status == 0) SuccessGetDestinationCities(it.toCityResult()) else ErrorPage(it.message, event as ContactEvent)
    }
    else -> throw NoWhenBranchMatchedException()
}
