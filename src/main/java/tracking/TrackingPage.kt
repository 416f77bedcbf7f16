/*
 * Loads one order's tracking contracts and turns them into screen state. TrackingViewModel.onStart
 * posts a TrackingOrderRequest in its own scope and maps each Resource of the reply to an effect.
 * TrackingLoading is sent while the call runs, and TrackingLoaded carries the mapped data or an
 * error toast once it ends. TrackingModel, the EffectHandler, applies those effects to the
 * TrackingState held in stateHolder, and TrackingSummary draws one state's title and city.
 * trackNumber must be set before onStart runs, since the request reads it.
 */
package tracking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import apimodel.ApiModelResponse
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Success
import app.network.ApiClient
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.session.SessionHolder
import app.ui.error.ErrorScreenMessageModel
import app.ui.input.createToastMessage
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import toast.ToastType
import tracking.type.TrackingType
import tracking3.TrackingIGTResponse
import contract.ScreenState
import contract.UiEffect
import toast.ToastMessage
import tracking2.TrackingIGTStateResult
import ui.components.EffectHandler
import ui.components.StateStore
import app.ui.screen2.ComposeScreen

// OrderScreen kind 1's (package tracking) view model, reducer, state and summary, written from the
// screen's calls. The tree has no call that fills the state: the view model asks the tracking
// gateway for the contract (ApiUrls.TRACKING_IGT, a TrackingIGTResponse list) when the screen starts.

/** One tracked order: its states, oldest first, and its status. */
data class TrackingData(val states: List<TrackingIGTStateResult>, val status: String?)

/**
 * toastMessage is a var so clearToastMessage can null it on this instance instead of making a
 * copy; every other change goes through copy in TrackingModel.
 */
data class TrackingState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val data: List<TrackingData>?,
    /** The footer's two buttons. */
    val changeDestination: () -> Unit = {},
    val submitComplaint: () -> Unit = {},
) : ScreenState {
    override fun clearToastMessage() {
        toastMessage = null
    }
}

/**
 * client carries the tracking request, and trackNumber is both the query text and the number the
 * footer's screens are opened for.
 */
class TrackingViewModel(private val client: ApiClient) : StateStore() {
    /**
     * Read when onStart's coroutine builds the request and again each time a footer button is
     * tapped, so a value set later reaches the buttons but not a request already sent; empty by
     * default.
     */
    var trackNumber: String = ""
    var showDetails: Boolean = false

    // Loading until the first answer: the screen reads an empty state as a wrong track number.
    // The footer's buttons open, for the page's track number, the change of the receiver's address
    // (ComposeScreen's second mode, the change of destination form, which ChangeDestinationScreen's
    // coordinates button opens too) and the complaint form.
    override fun createInitialState(): ScreenState = TrackingState(null, true, null, null,
        changeDestination = { Navigator.navigate(ComposeScreen(trackNumber)) },
        submitComplaint = { Navigator.navigate(SupportScreen(trackNumber = trackNumber)) })

    /**
     * Each call launches another request, and every Resource the wrapped call emits becomes
     * exactly one effect, sent in emission order.
     */
    override fun onStart() {
        launch {
            // The search type is always TRACK_NUMBNER's name, whatever the text holds, and the
            // token goes in the body besides the authorization header.
            val request = TrackingOrderRequest(trackNumber, TrackingType.TRACK_NUMBNER.name, SessionHolder.accessToken)
            // A CallError and a reply whose isSuccess is false both end as TrackingLoaded with
            // null data and an error toast of the message; only a successful reply maps its
            // contracts with toTrackingData.
            ResultHandle(ResponseWrapper(buildRequest(ApiUrls.TRACKING_IGT, client, request, SessionHolder.authorizationHeader()))).collect { resource ->
                sendEffect(
                    when (resource) {
                        is CallError -> TrackingLoaded(null, createToastMessage(resource.callErrors.message as String, ToastType.ERROR))
                        // Loading keeps the data but clears any toast and error page, because
                        // TrackingModel passes only isLoading and updateState's defaults clear the
                        // rest.
                        Loading -> TrackingLoading
                        is Success -> with((resource.data as HttpResponse).body<ApiModelResponse<List<TrackingIGTResponse>>>()) {
                            // No contract under the number leaves the data empty (null), as the screen reads it.
                            if (isSuccess) TrackingLoaded(data.orEmpty().map { it.toTrackingData() }.ifEmpty { null }, null)
                            else TrackingLoaded(null, createToastMessage(message, ToastType.ERROR))
                        }
                    }
                )
            }
        }
    }
}

object TrackingLoading : UiEffect

/**
 * The call's outcome: data replaces the state's list, null included, and toastMessage replaces the
 * toast, which ends loading.
 */
class TrackingLoaded(val data: List<TrackingData>?, val toastMessage: ToastMessage?) : UiEffect

/** A contract as the screen draws it: its states, oldest first, and its status's name. */
fun TrackingIGTResponse.toTrackingData() = TrackingData(
    states.map {
        // Each state is rebuilt field by field in this argument order, and map keeps the reply's
        // order of states.
        TrackingIGTStateResult(it.lockerAddress, it.lockerLocation, it.lockerName, it.operationCityName, it.operationDateTime,
            it.operationNodeName, it.operationUserFullName, it.receiverName, it.stateNo, it.stateTitle)
    },
    contractStatusName,
)

/**
 * Applies the view model's effects to TrackingState; the store's state must be a TrackingState, or
 * the casts below throw ClassCastException.
 */
class TrackingModel : EffectHandler {
    // Changes the three shared fields on a copy and leaves data and the footer actions as they
    // are.
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) {
        stateHolder.value = (stateHolder.value as TrackingState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen)
    }

    // Effects other than these two are ignored, because the when is a statement with no else
    // branch.
    override fun handleEffect(effect: UiEffect, viewModel: StateStore) {
        when (effect) {
            TrackingLoading -> viewModel.updateState(isLoading = true)
            is TrackingLoaded -> {
                // These are two separate writes, so a state collector may see the new data with
                // isLoading still true before the second write ends loading and sets the toast.
                viewModel.stateHolder.value = (viewModel.stateHolder.value as TrackingState).copy(data = effect.data)
                // For example, TrackingLoaded(null, toast) leaves data null, isLoading false, the
                // toast set and errorScreen null.
                viewModel.updateState(toastMessage = effect.toastMessage)
            }
        }
    }
}

/** The latest state of the order, over the list of its states. */
@Composable
fun TrackingSummary(state: TrackingState, lastState: TrackingIGTStateResult) {
    // Draws only lastState's title and city in a padded column; the caller picks which state
    // counts as the last.
    Column(Modifier.padding(16.dp)) {
        Text(lastState.stateTitle)
        Text(lastState.operationCityName)
    }
}
