/*
 * Holds the favourite-parcels screen state and turns ParcelEvents into repository or API calls
 * whose outcomes are sent as effects. The initial state shows loading with no parcels. loadData
 * and onUpdatedData both send ReloadEvent, which fetches the list and emits either
 * SuccessGetFavParcels or ErrorPage. DeleteParcel sends a delete request and, on success, emits
 * ReloadEffect so the list is fetched again.
 */
package parcel.favorite

import app.session.SessionHolder
import app.almelin.request.DeleteRalvoNiaRequest
import app.almelin.request.AlmeLinDeleteRequest
import app.http.request.ApiRequest
import app.network.ApiUrls
import usecase.ParcelEditorDaoUseCase as EmptyRequestBuilderB
import app.pipeline.SessionLoader
import kotlinx.coroutines.flow.flow
import contract.ScreenState
import contract.UiEvent
import app.repository.ResponseWrapper as RequestWrapper
import ui.components.StateStore
import ui.components.handle

class ParcelsViewModel(
    private val favParcelRepository: EmptyRequestBuilderB,
    private val searchService: SessionLoader
) : StateStore() {

    override fun createInitialState(): ScreenState = State(
        errorScreen = null,
        isLoading = true,
        toastMessage = null,
        favParcles = null
    )

    override fun onUpdatedData(updatedData: List<*>) {
        loadData()
    }

    override fun onEvent(event: UiEvent) {
        // The cast throws ClassCastException if any other UiEvent type arrives.
        event as ParcelEvent
        when (event) {
            ReloadEvent -> {
                launch {
                    favParcelRepository.getFavParcels()
                        .handle(this@ParcelsViewModel, onSuccess = { sendEffect(SuccessGetFavParcels(it)) }, onFailure = { sendEffect(ErrorPage(it, event)) })
                }
            }

            is DeleteParcel -> {
                launch {
                    // The token and the authorization header are read when the coroutine runs, so
                    // the request uses the session as it is at that moment.
                    val request = DeleteRalvoNiaRequest(
                        almeLin = AlmeLinDeleteRequest(event.id),
                        token = SessionHolder.accessToken
                    )
                    val apiRequest = ApiRequest(
                        ApiUrls.DELETE_FAVOURITE_PARCEL,
                        searchService.source.client,
                        request,
                        SessionHolder.authorizationHeader(),
                        52
                    )

                    // While the request loads, the loading effect is sent. An error shows as a
                    // toast. Success triggers a full reload instead of removing the item from the
                    // list in memory.
                    flow(RequestWrapper(apiRequest))
                        .collectFlow<Any?>(onLoading = { sendEffect(ShowLoadingEffect) }, onSuccess = { sendEffect(ReloadEffect) }, onError = { _, toast -> sendEffect(ShowToast(toast)) })
                }
            }
        }
    }

    override fun loadData() {
        sendEvent(ReloadEvent)
    }
}
