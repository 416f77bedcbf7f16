/*
 * Three complaint-screen requests built with buildRequest and run through ResponseWrapper and
 * ResultHandle, whose Success carries the raw HttpResponse. The two loaders decode that body in a
 * map step and pass Loading and errors through unchanged. insertComplaint collects the flow itself
 * and turns each state into one of the complaint view model's effects. All three put the session's
 * access token in the request body.
 */
package app.pipeline

import app.complaint.ComplaintViewModel
import app.complaint.ErrorPage
import app.complaint.SelectNext
import app.complaint.ShowLoadingEffect
import app.complaint.SuccessInsertComplaint
import app.http.request.CallError
import app.http.request.Endpoints
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.model.serializers.TrackingResultResponse
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import complaint.InsertComplaintResult
import complaint.request.GetComplaintReasonsRequest
import complaint.request.InsertComplaintRequest
import insertComplaint.response.GetComplaintReasonsResponse
import insertComplaint.response.InsertComplaintResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tracking.TrackingOrderModel
import tracking.TrackingOrderRequest

/** The complaint reasons; a Success carries the decoded GetComplaintReasonsResponse. */
fun BannerSource.load(): Flow<Resource> =
    ResultHandle(ResponseWrapper(buildRequest(ApiUrls.GET_COMPLAINT_REASONS, source.client, GetComplaintReasonsRequest(SessionHolder.accessToken), null)))
        .map { if (it is Success) Success((it.data as HttpResponse).body<GetComplaintReasonsResponse>()) else it }

/** The order the model's text names; a Success carries the decoded TrackingResultResponse. */
fun CalendarSource.loadTrackingOrder(model: TrackingOrderModel): Flow<Resource> =
    ResultHandle(ResponseWrapper(buildRequest(
        ApiUrls.TRACKING_ORDER, source.client,
        TrackingOrderRequest(model.trackNumber, model.selectedTypeTracking.name, SessionHolder.accessToken), null
    ))).map { if (it is Success) Success((it.data as HttpResponse).body<TrackingResultResponse>()) else it }

/**
 * Sends the complaint text about the tracked order under reasonId; a saved complaint comes back as
 * SuccessInsertComplaint, a refusal or a failed call as the error page. An empty text is sent as
 * null (as CoroutineBlock's case 7 sends the comment).
 */
suspend fun ComplaintViewModel.insertComplaint(reasonId: String) {
    // The tracking reply may be absent, in which case the contract code is sent as an empty
    // string.
    val order = viewState.value.trackingOrderResponse
    // For example, an untouched text field "" is sent as null, while "late parcel" is sent as
    // typed.
    val request = InsertComplaintRequest(reasonId, order?.contractCode ?: "", complaintText.value.ifEmpty { null }, SessionHolder.accessToken)
    // collect suspends until the flow ends, so the function returns only after the last state has
    // been turned into an effect.
    ResultHandle(ResponseWrapper(buildRequest(Endpoints.COMPLAINT, navigator.source.client, request, null))).collect { resource: Resource ->
        when (resource) {
            // Each Loading shows the screen's loading state before the reply arrives.
            Loading -> sendEffect(ShowLoadingEffect)
            is CallError -> sendEffect(ErrorPage(resource.callErrors.message as String, SelectNext))
            is Success -> {
                // The body is decoded only for Success, treating the data as the raw HttpResponse
                // just as the loaders' map steps do.
                val response = (resource.data as HttpResponse).body<InsertComplaintResponse>()
                // Kept in a local so that the null check below smart-casts it for the run block.
                val complaint = response.complaint
                // A status of 0 with no complaint object also goes to the error page, with the
                // server's message.
                if (response.status != 0 || complaint == null) sendEffect(ErrorPage(response.persianMessage, SelectNext))
                else sendEffect(SuccessInsertComplaint(complaint.run {
                    // Inside run the names are the complaint's fields; their order must match
                    // InsertComplaintResult's constructor.
                    InsertComplaintResult(complaintReason, complaintReasonId, contractNumber, description, id, statuses, trackNumber)
                }))
            }
            else -> {}
        }
    }
}
