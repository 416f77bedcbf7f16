/*
 * Drives the cost-estimate screen as a state store. onStart records a screen event and sends
 * GetOriginsCities, and onEvent then handles each PackageAction. City and package-type lists come
 * from GET requests whose results go through collectResult to an ActionCoroutine. Selections and
 * type switches are applied by copying ShippingState into stateHolder. The dimension text fields
 * are Compose state kept outside ShippingState and are filled from the chosen type.
 */
package app.envelope

import androidx.compose.runtime.mutableStateOf
import app.contact4.collectResult
import app.http.request.ApiRequest
import app.http.request.HttpMethod
import app.network.ApiUrls
import app.pipeline.ImageSource
import app.pipeline.ReportSource
import app.pipeline.VerificationLoader
import app.session.SessionHolder
import app.repository.ResponseWrapper
import app.result.ResultHandle
import app.result.bodyAs
import apimodel.ApiModelResponse
import address.search.CityIGTResponse
import app.packages.validation.IgtPackageTypeResponse
import kotlinx.coroutines.flow.StateFlow
import contract.ScreenState
import contract.UiEvent
import paging.Pagination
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

    /**
     * Both ids start at 0 and take the chosen city's id narrowed to Int, which is then matched
     * against the loaded city list.
     */
    val originCityId = mutableStateOf(0)
    val destinationCityId = mutableStateOf(0)

    // page size used when loading package or envelope types
    var pageSize = 10
    /**
     * startDateText holds the width, amountText the height and endDateText the length of the
     * chosen type, and all three are cleared when the type kind changes.
     */
    val startDateText = mutableStateOf("")
    val endDateText = mutableStateOf("")
    val amountText = mutableStateOf("")
    val priceText = mutableStateOf("")
    val labelText = mutableStateOf("")
    /**
     * The cast holds only while createInitialState and every update store a ShippingState.
     */
    @Suppress("UNCHECKED_CAST")
    private val uiState get() = currentState as StateFlow<ShippingState>

    override fun onStart() {
        SessionHolder.settings?.reportEvent("Show CostEstimate Screen")
        sendEvent(GetOriginsCities.INSTANCE)
    }

    /**
     * Arguments follow ShippingState's constructor order: all start null except four flags set
     * true and the last set false.
     */
    override fun createInitialState(): ScreenState = ShippingState(
        null, true, null, null, null, null, null, null, null, true, true, true, null, null, null, null, false
    )

    override fun onEvent(event: UiEvent) {
        // Any UiEvent that is not a PackageAction makes this cast throw ClassCastException.
        event as PackageAction
        when (event) {
            GetOriginsCities.INSTANCE -> launch {
            val getCities = session.source
            val getCitiesRequest = ApiRequest(
                method = HttpMethod.GET,
                url = ApiUrls.GET_CITIES, client = getCities.client
            )
            // The body is parsed as a list of cities, and the result is collected into an
            // ActionCoroutine built from this view model, the event, null and 0.
            ResultHandle(ResponseWrapper(getCitiesRequest)).bodyAs<ApiModelResponse<List<CityIGTResponse>>>()
                .collectResult(
                    ActionCoroutine(this@CostEstimateViewModel, event, null, 0)
                )
        }

            is SelectDestinationCity -> {
            destinationCityId.value = event.city.id.toInt()

            // isSelectCities turns true only if an origin is already chosen, so picking both
            // cities in either order sets it. first throws if destinationCities is non-null but
            // lacks this id.
            stateHolder.value = uiState.value.copy(
                selectedDestinationCity = event.city,
                destinationCityGeo = uiState.value.destinationCities?.first { it.id == destinationCityId.value },
                isSelectCities = uiState.value.selectedOriginCity != null
            )
        }

            is SelectOriginCity -> {
            originCityId.value =
                event.city.id.toInt()
            // Mirrors the destination branch, checking that a destination is already chosen.
            stateHolder.value = uiState.value.copy(
                selectedOriginCity = event.city,
                originCityGeo = uiState.value.originCities?.first { it.id == originCityId.value },
                isSelectCities = uiState.value.selectedDestinationCity != null
            )
        }

            // pageSize is set to 20 on every call, but the request runs only while
            // packageTypeResponse is still null, so the list loads once.
            LoadMoreEvent -> {
            pageSize = 20

            if (uiState.value.packageTypeResponse == null) {
                launch {
                    val getPackages = repository.source
                    val getPackagesRequest = ApiRequest(
                        method = HttpMethod.GET,
                        url = ApiUrls.GET_PACKAGE_TYPES, client = getPackages.client,
                        body = Pagination(pageSize, 50)
                    )

                    // Uses the same URL as the OrderEffect request. The two differ in page size
                    // and in the last ActionCoroutine argument, 1 here and 2 there.
                    ResultHandle(ResponseWrapper(getPackagesRequest)).bodyAs<ApiModelResponse<List<IgtPackageTypeResponse>>>().collectResult(
                        ActionCoroutine(this@CostEstimateViewModel, event, null, 1)
                    )
                }
            }
        }

            is SelectPackagePack -> {
            val selectedId = event.suggestObject.id

            // An id of 0 marks a custom size. The dimension fields are left unchanged, and
            // showDimentionFields is set to true below.
            if (selectedId != 0L) {
                // The list searched follows isPackageSelected, so the id is looked up among
                // packages or envelopes to match the current kind.
                val packages =
                    if (uiState.value.isPackageSelected) uiState.value.packageTypeResponse
                    else uiState.value.envelopeTypeResponse

                val selected = packages?.firstOrNull { it.id == selectedId.toInt() }

                // Each dimension goes through toLong before toString, so the text holds a whole
                // number.
                startDateText.value = (selected?.let { it.width.toLong() }).toString()
                amountText.value = (selected?.let { it.height.toLong() }).toString()
                endDateText.value = (selected?.let { it.length.toLong() }).toString()
            }

            // Runs for every id: dimension fields show only for the custom id 0, and the chosen
            // object is stored either way.
            stateHolder.value = uiState.value.copy(
                showDimentionFields = event.suggestObject.id == 0L,
                selectedPackageParcel = event.suggestObject
            )
        }

            is ChangeTypePackage -> {
            // Type 0 selects packages and shows the dimension fields. Any other value selects
            // envelopes and hides them.
            val isPackage = event.type == 0

            stateHolder.value = uiState.value.copy(
                isPackageSelected = isPackage,
                showDimentionFields = isPackage
            )

            // Clears dimensions left from the previous kind before the new list is used.
            startDateText.value = ""
            endDateText.value = ""
            amountText.value = ""

            // Each follow-up event fetches only when its list is null, so switching back and forth
            // sends no repeat request, though pageSize is reset each time.
            if (isPackage) sendEvent(LoadMoreEvent)
            else sendEvent(OrderEffect)
        }

            // Envelope counterpart of LoadMoreEvent: pageSize becomes 10, and the fetch runs only
            // while envelopeTypeResponse is null.
            OrderEffect -> {
            pageSize = 10

            if (uiState.value.envelopeTypeResponse == null) {
                launch {
                    val getPackages = repository.source
                    val getPackagesRequest = ApiRequest(
                        method = HttpMethod.GET,
                        url = ApiUrls.GET_PACKAGE_TYPES, client = getPackages.client,
                        body = Pagination(pageSize, 50)
                    )

                    ResultHandle(ResponseWrapper(getPackagesRequest)).bodyAs<ApiModelResponse<List<IgtPackageTypeResponse>>>().collectResult(
                        ActionCoroutine(this@CostEstimateViewModel, event, null, 2)
                    )
                }
            }
        }

            // Unlike the other branches, this passes a SuspendTask built from this view model,
            // null and 15 to launch instead of a block.
            InitialPackageAction -> launch(SuspendTask(this, null, 15))
        }
    }
}
