/*
 * Drives the complaints list screen. onStart raises count to page 1 and sends RefreshAction, and
 * onEvent runs each ComplaintAction in a coroutine that either loads page count or searches for
 * the current text of trackNumber. Both calls go through ResultHandle, and each Resource it emits
 * becomes one effect: loading, success with mapped results, an error page that carries the event
 * for a retry, or, for a failed search status, a toast. The page number is read from count when
 * the request is built, so count must be raised before the refresh is sent.
 */
package app.complaint3

import androidx.compose.runtime.mutableStateOf
import app.complaint2.ComplaintResult
import app.complaint2.GetListComplaintsResult
import app.complaint2.SearchComplaintsResult
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.mapper.toStatusResults
import app.network.ApiClient
import app.network.ApiUrls
import app.network.buildRequest
import app.session.SessionHolder
import app.repository.ResponseWrapper
import app.result.ResultHandle
import complaint.request.GetListComplaintsRequest
import complaint.request.SearchComplaintsRequest
import complaint.response.GetListComplaintsResponse
import complaint.response.SearchComplaintsResponse
import contract.ScreenState
import contract.UiEvent
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.components.StateStore

/**
 * The complaints list's view model: count is how many pages have been asked for (RefreshAction
 * loads page count), trackNumber the complaint number the search field holds.
 */
class ComplaintUiState : StateStore(), KoinComponent {
    /**
     * Koin's inject is lazy, so the client is fetched on first use, in the first load or search.
     */
    private val client: ApiClient by inject()

    /**
     * Starts at 0 and is sent as the pn field, so the first load after onStart asks for page "1".
     */
    var count = 0

    /**
     * Compose state; the search reads its value when the search runs, not when the event was made.
     */
    val trackNumber = mutableStateOf("")

    override fun createInitialState(): ScreenState = State(null, false, null, null)

    /** The first page, as the screen's refresh asks for the next one. */
    override fun onStart() {
        // Raised before the refresh so that the load builds its request with 1, not 0, and its
        // Loading maps to StartLoading.
        count++
        onEvent(RefreshAction)
    }

    override fun onEvent(event: UiEvent) {
        // An event that is not a ComplaintAction fails this cast with ClassCastException. A
        // ComplaintAction of any other kind reaches the else branch and throws.
        when (event as ComplaintAction) {
            RefreshAction -> launch { load(event as ComplaintAction) }
            is ComplaintSearchComplaint -> launch { search(event as ComplaintAction) }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each Resource the handle emits becomes one effect, sent in the order it was received.
     */
    private suspend fun load(event: ComplaintAction) =
        ResultHandle(ResponseWrapper(buildRequest(ApiUrls.GET_LIST_COMPLAINTS, client, GetListComplaintsRequest(pn = count.toString(), token = SessionHolder.accessToken), null)))
            .collect { sendEffect(listEffect(it, event)) }

    private suspend fun search(event: ComplaintAction) =
        ResultHandle(ResponseWrapper(buildRequest(ApiUrls.SEARCH_COMPLAINTS, client, SearchComplaintsRequest(trackNumber.value, SessionHolder.accessToken), null)))
            .collect { sendEffect(searchEffect(it, event)) }

    /** A page's Resource as its effect: only status 0 is a page; a later page starts no loading. */
    private suspend fun listEffect(value: Resource, event: ComplaintAction): ComplaintState = when (value) {
        is Success -> {
            // The body is read only on Success, where data is cast to the HttpResponse.
            val response = (value.data as HttpResponse).body<GetListComplaintsResponse>()
            when (response.status) {
                // Status 0 is the only success; the complaints and the server's count go into one
                // result.
                0 -> SuccessGetListComplaints(
                    GetListComplaintsResult(
                        response.complaints.mapTo(ArrayList()) {
                            ComplaintResult(it.complaintReason, it.complaintReasonId, it.contractNumber, it.description, it.id, it.statuses.toStatusResults(), it.trackNumber)
                        },
                        response.count,
                    )
                )
                else -> ErrorPage(response.persianMessage, event)
            }
        }
        // The spinner is started only while count is 1. Once count is 2 or more, a later page's
        // Loading sends StopLoading instead.
        Loading -> if (count > 1) StopLoading else StartLoading
        is CallError -> ErrorPage(value.callErrors.message as String, event)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Unlike listEffect, a non-zero status here becomes a toast rather than an error page, so the
     * shown list stays.
     */
    private suspend fun searchEffect(value: Resource, event: ComplaintAction): ComplaintState = when (value) {
        is Success -> {
            val response = (value.data as HttpResponse).body<SearchComplaintsResponse>()
            when (response.status) {
                // A search returns one complaint, not a list, so a match is sent as a single
                // result.
                0 -> response.complaint.let {
                    SuccessSearchComplaints(SearchComplaintsResult(it.complaintReason, it.complaintReasonId, it.contractNumber, it.description, it.id, it.statuses.toStatusResults(), it.trackNumber))
                }
                else -> ShowToast(toast.ToastFactory.create(response.persianMessage, toast.ToastType.ERROR))
            }
        }
        // A search's loading shows nothing; its result replaces the list.
        Loading -> StopLoading
        is CallError -> ErrorPage(value.callErrors.message as String, event)
        else -> throw NoWhenBranchMatchedException()
    }
}
