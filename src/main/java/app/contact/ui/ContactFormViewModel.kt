/*
 * Holds the receiver contact form as Compose state and turns each UI event into updates of those
 * fields, of the shared receiver object in receiverContactState, and of the screen State. Location
 * and receiver choices finish by sending Reset, which clears destinationAddress and asks
 * profileRequestCancelable to refresh. Loading, submitting and tracking run in launched coroutines
 * on the injected collaborators, each given this view model. When the receiver or a tracking
 * request has a validation error, an error toast effect is sent and the action does not go ahead.
 * onStart sends Reload, so each start triggers a city load.
 */
package app.contact.ui

import app.ui4.UiHelpers
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import screen.hideKeyboard
import app.ui.map.MapHolder as ComposeHelpers
import app.session.SessionHolder as DeliveryRequestWrapperCarouselHolder
import app.pipeline.PhotoUploadRequest as CityValidationSource
import app.pipeline.ThreadSource as EmptyRequestBuilderChainHolder
import app.pipeline.LinkSource as ProfileRequestCancelable
import app.pipeline.ProfileRequestHandler as ProfileStateFlow
import parcel.ParcelState as ReceiverContactState
import parcel.validationError
import app.sheet.SuggestDialogState.current as currentSuggestDialog
import toast.ToastType
import app.tracking.TrackingRequest
import toast.ToastFactory.create as toastOf
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import contract.UiEvent
import ui.components.StateStore

/**
 * Several branches mutate receiverContactState.receiver directly, so its selected city and its
 * description are shared with whatever else reads that object.
 */
class ContactFormViewModel(
    val cityValidationSource: CityValidationSource,
    val emptyRequestBuilderChainHolder: EmptyRequestBuilderChainHolder,
    val profileRequestCancelable: ProfileRequestCancelable,
    val profileStateFlow: ProfileStateFlow,
    val receiverContactState: ReceiverContactState,
    val deliveryRequestWrapperCarouselHolder: DeliveryRequestWrapperCarouselHolder,
) : StateStore() {

    /**
     * Text inputs are wrapped in their validation types and start empty; FieldUpdater writes user
     * typing into them.
     */
    val firstNameField = mutableStateOf(FirstName(""))
    val lastNameField = mutableStateOf(LastName(""))
    val phoneNumberField = mutableStateOf(PhoneNumber(""))
    val addressField = mutableStateOf(DetailsAddress(""))
    /**
     * Stays null until SelectReceiver copies a city name in; ConfirmLocation refuses to proceed
     * while it is null.
     */
    val paymentIdField = mutableStateOf<String?>(null)
    val trackerIdField = mutableStateOf("")
    val companyIdField = mutableStateOf("")
    val loadIdField = mutableStateOf(PostalCode(""))
    /**
     * The starting map coordinates; SelectDestinationCity falls back to these same values when a
     * city has no stored coordinates.
     */
    val latitudeField = mutableDoubleStateOf(35.699913)
    val longitudeField = mutableDoubleStateOf(51.341955)
    val destinationField = mutableStateOf(false)
    /**
     * Set to true only by Back, once validation passes.
     */
    val uiDisabledField = mutableStateOf(false)
    /**
     * Typed as FirstName, but its name is used as the tracking query in Update.
     */
    val parcelIdField = mutableStateOf(FirstName(""))

    override fun onEvent(event: UiEvent) {
        when (event) {
            // Fills the name and phone fields from the session profile; a missing profile or a
            // missing value gives an empty string.
            ContactEvent.Init -> {
                firstNameField.value = FirstName(deliveryRequestWrapperCarouselHolder.profileInfo?.name ?: "")
                lastNameField.value = LastName(deliveryRequestWrapperCarouselHolder.profileInfo?.lastName ?: "")
                phoneNumberField.value = PhoneNumber(deliveryRequestWrapperCarouselHolder.profileInfo?.cellNumber ?: "")
            }
            ContactEvent.ConfirmLocation -> {
                // A null value means no city has been chosen, so an error toast is sent instead.
                if (paymentIdField.value == null) {
                    val toast = ShowToast(toastOf("لطفا شهر را انتخاب کنید", ToastType.ERROR))
                    launch { sendEffect(toast) }
                } else {
                    // Take the current map center as the chosen location
                    val center = ComposeHelpers.mapController?.getCameraCenter()
                    // With no map controller both coordinates become 0.0 rather than keeping their
                    // previous values.
                    latitudeField.doubleValue = if (center != null) center.first else 0.0
                    longitudeField.doubleValue = if (center != null) center.second else 0.0
                    currentSuggestDialog.value?.dismiss()
                    val receiver = receiverContactState.receiver
                    val latitude = latitudeField.doubleValue.toString()
                    val longitude = longitudeField.doubleValue.toString()
                    // The coordinates are stored as strings on the selected city; when no city is
                    // selected these writes do nothing.
                    val selected = receiver.destinationCitySelected
                    selected?.lat = latitude
                    selected?.lon = longitude
                    // Reset clears destinationAddress and refreshes, so the confirmed location is
                    // picked up.
                    sendEvent(ContactEvent.Reset)
                }
            }
            ContactEvent.Reset -> {
                setState { (this as State).copy(destinationAddress = null) }
                launch { profileRequestCancelable.refresh(this@ContactFormViewModel) }
            }
            is SelectReceiver -> {
                val contact = event.input
                firstNameField.value = FirstName(contact.name ?: "")
                lastNameField.value = LastName(contact.lastName ?: "")
                phoneNumberField.value = PhoneNumber(contact.cellNumber ?: "")
                companyIdField.value = contact.addressNo ?: ""
                loadIdField.value = PostalCode(contact.postalCode ?: "")
                addressField.value = DetailsAddress(contact.textDetail ?: "")
                trackerIdField.value = contact.addressUnit ?: ""
                latitudeField.doubleValue = contact.lat?.toDouble() ?: 0.0
                longitudeField.doubleValue = contact.lon?.toDouble() ?: 0.0
                val receiver = receiverContactState.receiver
                // cityId must be non-null or the !! throws; an id not found keeps the previous
                // selected city.
                val city = receiver.findCityById(contact.cityId!!)
                if (city != null) {
                    receiver.destinationCitySelected = city
                }
                // The selected city, whether new or kept, then receives the contact's coordinates.
                val latitude = latitudeField.doubleValue.toString()
                val longitude = longitudeField.doubleValue.toString()
                val selected = receiver.destinationCitySelected
                selected?.lat = latitude
                selected?.lon = longitude
                paymentIdField.value = contact.cityName
                sendEvent(ContactEvent.Reset)
            }
            ContactEvent.Submit -> {
                // prepare runs before the check, so validationError is read only after it.
                UiHelpers.prepare(this@ContactFormViewModel)
                if (!receiverContactState.receiver.validationError.isNullOrEmpty()) {
                    val toast = ShowToast(toastOf(receiverContactState.receiver.validationError!!, ToastType.ERROR))
                    launch { sendEffect(toast) }
                } else {
                    launch { emptyRequestBuilderChainHolder.submit(this@ContactFormViewModel) }
                }
            }
            ContactEvent.Reload -> {
                launch { cityValidationSource.load(event, this@ContactFormViewModel) }
            }
            is SelectDestinationCityFromSelectedLocationOnMap -> {
                val receiver = receiverContactState.receiver
                val city = receiver.findCityById(event.city.id.toString())
                val selected = receiver.destinationCitySelected
                if (selected == null) {
                    // No city chosen yet: use the found city with the current map location
                    receiver.destinationCitySelected = city?.copy(
                        lat = latitudeField.doubleValue.toString(),
                        lon = longitudeField.doubleValue.toString(),
                    )
                } else {
                    // An existing selection keeps its coordinates and only its id changes; for
                    // example, if city 7 is selected and the id is not found, the id becomes an
                    // empty string while lat and lon stay.
                    receiver.destinationCitySelected = selected.copy(id = city?.id ?: "")
                }
                setState { (this as State).copy(selectedDestinationCity = event.city) }
            }
            is SelectDestinationCity -> {
                val receiver = receiverContactState.receiver
                val city = event.city
                val selectedCity = receiver.findCityById(city.id.toString())
                // Centers the fields on the city's stored coordinates, or on the defaults when it
                // is unknown or has none.
                latitudeField.doubleValue = selectedCity?.lat?.toDouble() ?: 35.699913
                longitudeField.doubleValue = selectedCity?.lon?.toDouble() ?: 51.341955
                val receiverState = receiverContactState.receiver
                // The selection comes from destinationCities matched by id string, so it is null
                // when the list is null or has no match.
                receiverState.destinationCitySelected =
                    receiverState.destinationCities?.firstOrNull { it.id == city.id.toString() }
                receiverState.destinationCityDescription = city.title
                setState { (this as State).copy(selectedDestinationCity = event.city) }
            }
            ContactEvent.Back -> {
                UiHelpers.prepare(this@ContactFormViewModel)
                // Same check as Submit, but success only disables the UI instead of submitting.
                if (!receiverContactState.receiver.validationError.isNullOrEmpty()) {
                    val toast = ShowToast(toastOf(receiverContactState.receiver.validationError!!, ToastType.ERROR))
                    launch { sendEffect(toast) }
                } else {
                    uiDisabledField.value = true
                }
            }
            ContactEvent.Update -> {
                val query = parcelIdField.value.name
                // The request is built from the shared receiver plus the parcel query and carries
                // its own validation.
                val request = TrackingRequest(receiverContactState.receiver, query)
                if (!request.validationError.isNullOrEmpty()) {
                    val toast = ShowToast(toastOf(request.validationError!!, ToastType.ERROR))
                    launch { sendEffect(toast) }
                } else {
                    // The open suggest dialog is dismissed only when the request is valid, before
                    // tracking starts.
                    currentSuggestDialog.value?.dismiss()
                    launch { profileStateFlow.track(request, this@ContactFormViewModel) }
                }
            }
        }
    }

    override fun onStart() {
        // Each start reloads through cityValidationSource.
        sendEvent(ContactEvent.Reload)
    }

    override fun createInitialState(): State =
        State(null, true, null, null, null, null, false)
}
