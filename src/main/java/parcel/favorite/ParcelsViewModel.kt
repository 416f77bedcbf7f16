package parcel.favorite

import app.session.SessionHolder
import app.callbacks.MapSuspendLambda
import app.almelin.request.DeleteRalvoNiaRequest
import app.almelin.request.AlmeLinDeleteRequest
import app.http.request.ApiRequest
import app.network.ApiUrls
import app.pipeline.EmptyRequestBuilderB
import app.pipeline.SessionLoader
import config.ApiConfig
import faq.ReloadLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import contract.ScreenState
import contract.UiEvent
import network.OrderRequest
import network.RequestWrapper
import ui.components.StateStore

class ParcelsViewModel(
    private val favParcelRepository: EmptyRequestBuilderB,
    private val searchService: SessionLoader
) : StateStore() {

    /**
     * The screen starts out loading with no parcels, until the first reload fills them in.
     */
    override fun createInitialState(): ScreenState = State(
        errorScreen = null,
        isLoading = true,
        toastMessage = null,
        favParcles = null
    )

    /**
     * Any data update triggers a full reload of the favourites.
     */
    override fun onUpdatedData(updatedData: List<*>) {
        loadData()
    }

    override fun onEvent(event: UiEvent) {
        event as ParcelEvent
        when (event) {
            ReloadEvent -> {
                // collectLatest cancels handling of an older emission when a newer one arrives.
                launch {
                    favParcelRepository.getFavParcels()
                        .collectLatest(ReloadLambda(this@ParcelsViewModel, event, null, 1))
                }
            }

            is DeleteParcel -> {
                launch {
                    // The request takes the token as it stands at launch time.
                    val request = DeleteRalvoNiaRequest(
                        almeLin = AlmeLinDeleteRequest(event.id),
                        token = SessionHolder.accessToken
                    )
                    val apiRequest = ApiRequest(
                        ApiUrls.DELETE_FAVOURITE_PARCEL,
                        (searchService.source as OrderRequest).client,
                        request,
                        ApiConfig.baseUrl,
                        52
                    )

                    flow(RequestWrapper(apiRequest, null, 22))
                        .collectLatest(MapSuspendLambda(this@ParcelsViewModel, null, 24))
                }
            }
        }
    }

    override fun loadData() {
        sendEvent(ReloadEvent)
    }
}
