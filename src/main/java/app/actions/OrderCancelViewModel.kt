/*
 * Drives the order-cancel screen. onEvent handles each OrderCancelAction either by copying State
 * directly or by launching a request whose flow results come back as effects through sendUiEffect.
 * loadData fans out three actions for the profile, the cancel reasons and the order list, and a
 * profile success also queues another reason fetch. Cancelling needs two earlier steps:
 * ShowDialogCancelOrder stores the order id and SelectReasonCancel stores the reason, and only
 * then can OrderEffect send the request. A success triggers CancelOrderInquiry, which reloads
 * everything.
 */
package app.actions

import androidx.compose.runtime.mutableStateOf
import app.pipeline.DraftLoader
import app.pipeline.OfferLoader
import app.pipeline.PropertyLoader
import app.pipeline.storeOrders
import app.pipeline.toResult
import bazar.request.ListOrderBravifenBazarRequest
import data.bazar.response.ListOrderBazarResponse
import bazar.request.CancelReasonOrderBazarRequest
import bazar.request.GetCancelReasonOrderBazarRequest
import app.session.SessionHolder
import app.parcel.ProfileInfoResult
import data.bazar.response.GetCancelReasonOrderBazarResponse
import contract.ScreenState
import contract.UiEvent
import ui.components.StateStore

class OrderCancelViewModel(
    private val repository: OfferLoader,
    private val api: DraftLoader,
    private val cancelUseCase: PropertyLoader,
) :
    StateStore() {
    /**
     * Any data update reloads the whole screen; updatedData itself is not read or merged.
     */
    override fun onUpdatedData(updatedData: List<*>) {
        loadData()
    }

    override fun onEvent(event: UiEvent) {
        (event as OrderCancelAction).run {
            when (this@run) {

                is SettingProfileInfo -> {
                    val state = currentState.value as State
                    stateHolder.value =
                        state.copy(responseProfileInfo = profileInfoResponse)
                }

                LoadOrderCancelData -> {
                    launch {
                        // This request has no onLoading, so it raises no loading itself. On
                        // success it stores the profile and queues a second GetCancelReason, so
                        // one loadData fetches the reasons twice.
                        executeUseCase(useCase = repository).collectFlow<ProfileInfoResult>(
                            onSuccess = {
                                sendAction(SettingProfileInfo(it))
                                sendAction(GetCancelReason.INSTANCE)
                                sendUiEffect(StopLoading)

                            },
                            onError = { code, message ->
                                sendUiEffect(ShowToast(message))
                                sendUiEffect(StopLoading)
                            }
                        )
                    }
                }

                // The reasons are copied into an ArrayList before the effect is sent. StopLoading
                // follows the data effect, so loading ends only after the list is stored.
                GetCancelReason.INSTANCE -> {
                    launch {
                        executeUseCase(
                            useCase = api,
                            body = GetCancelReasonOrderBazarRequest(
                                token = SessionHolder.accessToken
                            )
                        ).collectFlow<GetCancelReasonOrderBazarResponse>(
                            onLoading = {
                                sendUiEffect(StartLoading)
                            },
                            onSuccess = {
                                sendUiEffect(SuccessGetCancelReasonOrder(ArrayList(it.cancelReasons)))
                                sendUiEffect(StopLoading)
                            },
                            onError = { code, msg ->
                                sendUiEffect(ShowToast(msg))
                                sendUiEffect(StopLoading)

                            }
                        )

                    }
                }


                GetListOrderBazar -> {
                    launch {
                        // This uses the storeOrders extension on repository rather than
                        // executeUseCase, and each order is mapped with toResult into a new
                        // ArrayList.
                        repository.storeOrders(
                            ListOrderBravifenBazarRequest(pn = "1", token = SessionHolder.accessToken)
                        ).collectFlow<ListOrderBazarResponse>(
                            onSuccess = {
                                sendUiEffect(SuccessGetListOrderBazar().apply { response = ArrayList(it.orders.map { order -> order.toResult() }) })
                            },
                            onError = { code, msg ->
                                sendUiEffect(ShowToast(msg))
                                sendUiEffect(StopLoading)
                            }
                        )
                    }
                }

                is SelectReasonCancel -> {
                    // The chosen reason stays in State until OrderEffect reads its id for the
                    // cancel request.
                    val state = currentState.value as State
                    stateHolder.value =
                        state.copy(
                            reasonCancel = reason
                        )
                }

                is ShowDialogCancelOrder -> {
                    // The id is kept in a private field, not in State, so no new state is emitted.
                    // It stays set until the next ShowDialogCancelOrder replaces it.
                    orderIdForCancel = id
                }

                OrderEffect -> {
                    launch {
                        // ShowDialogCancelOrder must have set orderIdForCancel first, or the !!
                        // throws NullPointerException inside the launch. On success,
                        // CancelOrderInquiry starts the reload before StopLoading clears the
                        // loading raised by onLoading.
                        executeUseCase(
                            useCase = cancelUseCase,
                            body = CancelReasonOrderBazarRequest(
                                orderId = orderIdForCancel!!,
                                reasonId = (currentState.value as State).reasonCancel?.id.toString(),
                                token = SessionHolder.accessToken
                            )
                        ).collectFlow<Any?>(
                            onLoading = {
                                sendUiEffect(StartLoading)
                            },
                            onSuccess = {
                                sendUiEffect(CancelOrderInquiry)
                                sendUiEffect(StopLoading)
                            },
                            onError = { code, msg ->
                                sendUiEffect(ShowToast(msg))
                                sendUiEffect(StopLoading)

                            }
                        )

                    }

                }
            }
        }
    }

    /**
     * Order id awaiting cancellation; it is null until a ShowDialogCancelOrder arrives.
     */
    private var orderIdForCancel: String? = null
    val isLoadingState = mutableStateOf(false)
    val uiState = mutableStateOf<State?>(null)

    /**
     * Sends the three actions back to back, so profile, reason and order loading run as separate
     * launches with no ordering between them.
     */
    override fun loadData() {
        sendAction(LoadOrderCancelData)
        sendAction(GetCancelReason.INSTANCE)
        sendAction(GetListOrderBazar)
    }

    /**
     * The screen starts with isLoading true, so it shows loading until a request ends with
     * StopLoading or SuccessGetListOrderBazar. All data fields start null.
     */
    override fun createInitialState(): ScreenState = State(
        errorScreen = null,
        isLoading = true,
        toastMessage = null,
        responseProfileInfo = null,
        responseOrderBazar = null,
        reasonCancel = null,
        responseCancelReason = null
    )

}
