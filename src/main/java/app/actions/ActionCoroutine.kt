/*
 * Runs one request for a view model, chosen by kind, and turns every resource its flow emits into
 * one of that view model's effects. Each branch casts viewModel and payload to the types its kind
 * expects and collects the flow. It maps CallError to an error effect and Loading to a loading
 * effect. Success becomes a result or a failure effect, chosen by the reply's status. Because
 * collect suspends until the flow ends, invoke returns only after the last effect has been sent,
 * and the effects follow the flow's order.
 */
package app.actions

import address.search.CityIGTResponse
import apimodel.ApiModelResponse
import app.http.request.ApiRequest
import app.http.request.CallError
import app.http.request.HttpMethod
import app.http.request.Loading
import app.http.request.Success
import app.feature.contacts.OrderEvent as DetailEvent
import app.feature.contacts.ScreenViewModel as DetailViewModel
import app.feature.contacts.UiEffect
import app.locker.order.ErrorPage as LockerMoveError
import app.locker.order.OrderEffect as LockerMoveEffect
import app.locker.order.OrderEvent as LockerMoveEvent
import app.locker.order.OrderViewModel as LockerMoveViewModel
import app.locker.order.ShowToast as LockerMoveToast
import app.locker.order.SuccessGetLockers
import app.messaging2.MessagingUtils
import app.elnelor.CreditViewModel
import app.elnelor.OrderEvent as CreditEvent
import app.elnelor.ErrorPage as BankPage
import app.elnelor.ShowErrorScreen
import app.elnelor.ShowLoading as CreditLoading
import app.elnelor.ShowToast as CreditToast
import app.elnelor.SuccessGetPaymentList
import app.parcel.GetPaymentListResult
import app.parcel.TransactionResult
import app.pipeline.increaseCredit
import app.pipeline.paymentList
import app.returncash.model.SelriMexResult
import model.creditcart.response.SelriMexResponse
import profile.GetPaymentListResponse
import selrimex.SelriMexModel
import app.pipeline.lockers
import insertorder.mapper.toDataModel
import insertorder.response.GetLockerResponse
import app.pipeline.availablePickups
import app.session.SessionHolder
import app.ui.input.createToastMessage
import insertorder.response.GetAvailablePickupResponse
import order.request.GetAvailablePickupRequest
import toast.ToastType
import app.network.ApiUrls
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.travel.search.CitiesLoaded
import app.travel.search.ErrorPage
import app.travel.search.OrderEvent
import app.travel.search.ShowLoading
import app.travel.search.TravelSearchViewModel
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import ui.components.StateStore

/**
 * A view model's request block, picked by kind and started with launch: kind 1 loads the time
 * estimate's cities (TravelSearchViewModel; payload: the event an error page repeats) as the
 * cost estimate loads its own, kind 20 the pickup times on offer for the order detail
 * (app.feature.contacts.ScreenViewModel, same payload), kind 30 the lockers an order can move to
 * (app.locker.order.OrderViewModel, same payload), kind 40 the credit's payments and kind 41 the
 * credit's bank link (app.elnelor.CreditViewModel; payload: the event an error page repeats, and the
 * amount's SelriMexModel), and sends each Resource as the view model's effect.
 */
class ActionCoroutine(
    private val viewModel: StateStore,
    private val payload: Any?,
    completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each branch collects inside the calling coroutine, so cancelling that coroutine stops the
     * request's flow.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A kind with no branch returns at once and sends no effect.
        when (kind) {
            1 -> {
                // kind and viewModel must match (a TravelSearchViewModel with kind 1), or this
                // cast throws ClassCastException.
                val model = viewModel as TravelSearchViewModel
                // Stored in each ErrorPage this branch builds.
                val event = payload as OrderEvent
                // A GET to the cities address using the repository's own client; collecting the
                // wrapper delivers the request's resources one by one.
                ResultHandle(ResponseWrapper(ApiRequest(method = HttpMethod.GET, url = ApiUrls.GET_CITIES, client = model.cityRepository.source.client)))
                    .collect { resource ->
                        model.sendEffect(
                            when (resource) {
                                is CallError -> ErrorPage(resource.callErrors.message as String, event)
                                Loading -> ShowLoading
                                is Success -> with((resource.data as HttpResponse).body<ApiModelResponse<List<CityIGTResponse>>>()) {
                                    // A successful reply with null data gives CitiesLoaded of an
                                    // empty list; an unsuccessful one shows the reply's message
                                    // together with the event.
                                    if (isSuccess) CitiesLoaded(MessagingUtils.toCityResults(data.orEmpty())) else ErrorPage(message, event)
                                }
                            }
                        )
                    }
            }
            30 -> {
                val model = viewModel as LockerMoveViewModel
                val event = payload as LockerMoveEvent
                model.tracker.lockers().collect { resource ->
                    model.sendEffect(
                        when (resource) {
                            is CallError -> LockerMoveError(resource.callErrors.message as String, event)
                            Loading -> LockerMoveEffect.ShowLoading
                            is Success -> with(resource.data as GetLockerResponse) {
                                // Status 0 maps the reply through toDataModel. Any other status
                                // shows persianMessage as an error toast, so only a failed call
                                // gets the repeatable error page.
                                if (status == 0) SuccessGetLockers(toDataModel())
                                else LockerMoveToast(createToastMessage(persianMessage, ToastType.ERROR))
                            }
                        }
                    )
                }
            }
            20 -> {
                val model = viewModel as DetailViewModel
                val event = payload as DetailEvent
                // The token is read from the session when the request is built, so the request
                // uses whichever token is current at launch.
                model.interactor.availablePickups(GetAvailablePickupRequest(token = SessionHolder.accessToken)).collect { resource ->
                    model.sendEffect(
                        when (resource) {
                            is CallError -> UiEffect.ErrorPage(resource.callErrors.message as String, event)
                            Loading -> UiEffect.LoadingEffect
                            is Success -> with(resource.data as GetAvailablePickupResponse) {
                                // The whole reply goes into the effect unchanged.
                                if (status == 0) UiEffect.SuccessGetAvailablePickup(this)
                                else UiEffect.ShowToast(createToastMessage(persianMessage, ToastType.ERROR))
                            }
                        }
                    )
                }
            }
            // Here a refused reply opens the error screen with the event, just as a failed call
            // does, instead of a toast.
            40 -> {
                val model = viewModel as CreditViewModel
                val event = payload as CreditEvent
                // paymentList is always called with the fixed argument "1".
                model.gateway.paymentList("1").collect { resource ->
                    model.sendEffect(
                        when (resource) {
                            is CallError -> ShowErrorScreen(resource.callErrors.message as String, event)
                            Loading -> CreditLoading
                            is Success -> with(resource.data as GetPaymentListResponse) {
                                // count is passed as the reply gives it, not recomputed: a reply
                                // with count 3 and two transactions gives GetPaymentListResult(3,
                                // two items).
                                if (status == 0) SuccessGetPaymentList(GetPaymentListResult(count, transactions.mapTo(ArrayList()) {
                                    // Each transaction's fields are copied positionally, so their
                                    // order must match TransactionResult's parameters.
                                    TransactionResult(it.changeType, it.comment, it.date, it.description, it.id, it.orderNumber, it.value)
                                }))
                                else ShowErrorScreen(persianMessage, event)
                            }
                        }
                    )
                }
            }
            41 -> {
                val model = viewModel as CreditViewModel
                // The payload is the amount's model itself, not an event. So both a failed call
                // and a refused reply end in a toast, and neither can repeat the request.
                model.config.increaseCredit(payload as SelriMexModel).collect { resource ->
                    model.sendEffect(
                        when (resource) {
                            is CallError -> CreditToast(createToastMessage(resource.callErrors.message as String, ToastType.ERROR))
                            Loading -> CreditLoading
                            is Success -> with(resource.data as SelriMexResponse) {
                                // Status 0 wraps the reply's bankUrl for the bank page.
                                if (status == 0) BankPage(SelriMexResult(bankUrl))
                                else CreditToast(createToastMessage(persianMessage, ToastType.ERROR))
                            }
                        }
                    )
                }
            }
        }
    }
}
