package app.envelope

import androidx.compose.runtime.mutableStateOf
import app.http.request.ApiRequest
import app.http.request.HttpMethod
import app.pipeline.ImageSource
import app.pipeline.ReportSource
import app.pipeline.VerificationLoader
import app.session.SessionHolder
import app.ui.helpers.ComposeUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import contract.ScreenState
import contract.UiEvent
import paging.Pagination
import remote.HttpSource
import remote.RequestSource
import remote.RequestTask
import remote.RequestWrapper
import tasks.SuspendTask
import ui.components.StateStore

/**
 * ViewModel for the cost-estimate screen. Loads origin/destination cities and
 * the package and envelope type lists.
 */
class CostEstimateViewModel(
    val session: VerificationLoader,
    val repository: ReportSource,
    val dispatcher: ImageSource
) : StateStore() {

    val primaryPageIndex = mutableStateOf(0)
    val secondaryPageIndex = mutableStateOf(0)

    // page size used when loading package or envelope types
    var pageSize = 10
    val startDateText = mutableStateOf("")
    val endDateText = mutableStateOf("")
    val amountText = mutableStateOf("")
    val priceText = mutableStateOf("")
    val labelText = mutableStateOf("")

    override fun onReset() {
        val loggedIn = SessionHolder.loggedIn
        SessionHolder.settings?.reportEvent(eventName = "Show CostEstimate Screen")
        sendEvent(CostEstimateEvent.GetOriginsCities)
    }

    override fun createState(): ScreenState = ShippingState(
        null, true, null, null, null, null, null, null, null, true, true, true, null, null, null, null, false
    )

    override fun handleEvent(event: UiEvent) {
        // Any event that is not a CostEstimateEvent throws ClassCastException here.
        event as CostEstimateEvent
        when (event) {
            CostEstimateEvent.GetOriginsCities -> launchInScope {
            val getCities = session.source
            val getCitiesRequest = ApiRequest(
                method = HttpMethod.GET_CITIES,
                apiUrlSuffix = (getCities as RequestSource).baseUrl
            )
            flow(RequestWrapper(getCitiesRequest, null, 0))
                .collectLatest(
                    CostEstimateCollector(this@CostEstimateViewModel, event, null, 0)
                )
        }

            is CostEstimateEvent.SelectDestinationCity -> {
            // The destination city id is stored as the secondary index and then used to look up
            // the city geo. first throws if destinationCities holds no city with that id.
            secondaryPageIndex.value = event.city.id.toInt()

            state.value = uiState.value.copy(
                selectedDestinationCity = event.city,
                destinationCityGeo = uiState.value.destinationCities?.first { it.id == secondaryPageIndex.value },
                areCitiesSelected = uiState.value.selectedOriginCity != null
            )
        }

            is CostEstimateEvent.SelectOriginCity -> {
            // The origin city id is stored as the primary index and then used to look up the city
            // geo. first throws if originCities has no match.
            primaryPageIndex.value =
                event.city.id.toInt()
            state.value = uiState.value.copy(
                selectedOriginCity = event.city,
                originCityGeo = uiState.value.originCities?.first { it.id == primaryPageIndex.value },
                areCitiesSelected = uiState.value.selectedDestinationCity != null
            )
        }

            CostEstimateEvent.LoadMoreEvent -> {
            // Packages use pages of 20 and envelopes use pages of 10. pageSize must be set before
            // the request reads it.
            pageSize = 20

            // The request is skipped once the package list is in state, so repeated events reuse
            // it.
            if (uiState.value.packageTypeResponse == null) {
                launchInScope {
                    val getPackages = repository.source
                    val getPackagesRequest = ApiRequest(
                        method = HttpMethod.GET_PACKAGE_TYPES,
                        apiUrlSuffix = (getPackages as HttpSource).baseUrl,
                        pagination = Pagination(pageSize, 50)
                    )

                    // Both lists use GET_PACKAGE_TYPES. The last collector argument, 1 here and 2
                    // for envelopes, decides which list gets the result.
                    flow(RequestTask(getPackagesRequest, null, 15)).collectLatest(
                        CostEstimateCollector(this@CostEstimateViewModel, event, null, 1)
                    )
                }
            }
        }

            is CostEstimateEvent.SelectPackagePack -> {
            val objectId = event.suggestObject.id
            val selectedId = objectId.toLong()

            // An id of 0 marks a custom size. The dimension fields are left unchanged, and
            // isCustomSize is set to true below.
            if (selectedId != 0L) {
                val packages =
                    if (uiState.value.isPackageSelected) uiState.value.packageTypeResponse
                    else uiState.value.envelopeTypeResponse

                val selected = packages?.firstOrNull { it.id == selectedId.toInt() }

                startDateText.value = (selected?.let { ComposeUtils.truncateToLong(it.width) }).toString()
                amountText.value = (selected?.let { ComposeUtils.truncateToLong(it.height) }).toString()
                endDateText.value = (selected?.let { ComposeUtils.truncateToLong(it.length) }).toString()
            }

            state.value = uiState.value.copy(
                isCustomSize = event.suggestObject.id == 0L,
                selectedPackage = event.suggestObject
            )
        }

            is CostEstimateEvent.ChangeTypePackage -> {
            // Type 0 selects packages and any other value selects envelopes. For packages, custom
            // size starts as true.
            val isPackage = if (event.type == 0) true else false

            state.value = uiState.value.copy(
                isPackageSelected = isPackage,
                isCustomSize = isPackage
            )

            // The dimension fields are cleared so values from the previous type are not carried
            // over. priceText and labelText are kept.
            startDateText.value = ""
            endDateText.value = ""
            amountText.value = ""

            // Switching type loads that type's list, but only if it has not been loaded yet.
            if (isPackage) sendEvent(CostEstimateEvent.LoadMoreEvent)
            else sendEvent(CostEstimateEvent.OrderEffect)
        }

            CostEstimateEvent.OrderEffect -> {
            pageSize = 10

            if (uiState.value.envelopeTypeResponse == null) {
                launchInScope {
                    val getPackages = repository.source
                    val getPackagesRequest = ApiRequest(
                        method = HttpMethod.GET_PACKAGE_TYPES,
                        apiUrlSuffix = (getPackages as HttpSource).baseUrl,
                        pagination = Pagination(pageSize, 50)
                    )

                    flow(RequestTask(getPackagesRequest, null, 15)).collectLatest(
                        CostEstimateCollector(this@CostEstimateViewModel, event, null, 2)
                    )
                }
            }
        }

            CostEstimateEvent.ReloadEvent -> launchInScope(SuspendTask(this, null, 15))
        }
    }
}
