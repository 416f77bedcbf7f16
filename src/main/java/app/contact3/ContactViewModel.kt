/*
 * Holds the contact edit form. SettingContact copies a ContactResult into one mutable state per
 * field, the user edits those states, and UpdateContact builds an UpdateContactModel from them,
 * filling the gaps from the stored contact. Start loads all cities, and SelectCity stores the new
 * point and city and asks for the point's address description. Every request result becomes an
 * effect through sendEffect rather than a direct state write.
 */
package app.contact3

import address.search.CityResponse
import address.search.LatLongDescResponse
import androidx.compose.runtime.mutableStateOf
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.pipeline.BookingLoader
import app.pipeline.LinkSource
import app.pipeline.ListingDetailRequest
import app.pipeline.findByLocation
import app.contact.response.UpdateContactResponse
import app.pipeline.updateContact
import config.AppConfig
import contact.UpdateContactModel
import helpers.UiHelpersSb
import app.sheet.SuggestObject
import contact2.ContactResult
import contract.UiEvent
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.flow.Flow
import mappers.LatLongDescMapper
import searchmapper.toCityResult
import ui.components.StateStore

/**
 * The contact edit's view model (AddressScreen flow type 7): the contact being edited, the city
 * chosen for it and the address description of the chosen point; loads the cities on start.
 */
class ContactViewModel(
    val cityRepository: LinkSource,
    val addressRepository: ListingDetailRequest,
    val contactRepository: BookingLoader,
) : StateStore() {

    /**
     * Null until SettingContact arrives; UpdateContact does nothing while it is null.
     */
    val contact = mutableStateOf<ContactResult?>(null)
    val selectedCity = mutableStateOf<SuggestObject?>(null)
    /** The form's fields (AddressScreen type 7), filled from the contact. */
    val contactName = mutableStateOf("")
    val lastName = mutableStateOf("")
    val mobile = mutableStateOf("")
    val addressDetails = mutableStateOf("")
    val unit = mutableStateOf("")
    val plaque = mutableStateOf("")
    val postalCode = mutableStateOf("")
    val cityDescription = mutableStateOf<String?>(null)
    val latitude = mutableStateOf(0.0)
    val longitude = mutableStateOf(0.0)
    val cityId = mutableStateOf<String?>(null)

    override fun onStart() {
        // Each Resource the cities request emits becomes one effect, in order.
        launch {
            (addressRepository.buildListingDetail() as Flow<Resource>).collect { resource ->
                sendEffect(
                    when (resource) {
                        is CallError -> ShowToast(toast.ToastFactory.create(resource.callErrors.message as String, toast.ToastType.ERROR))
                        Loading -> ShowLoading
                        is Success -> with((resource.data as HttpResponse).body<CityResponse>()) {
                            // Status 0 is success; any other status shows persianMessage as an
                            // error toast.
                            if (status == 0) SuccessGetAllCities(toCityResult())
                            else ShowToast(toast.ToastFactory.create(persianMessage, toast.ToastType.ERROR))
                        }
                    }
                )
            }
        }
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            is SettingContact -> with(event.contact) {
                contact.value = this
                contactName.value = name.orEmpty()
                this@ContactViewModel.lastName.value = lastName.orEmpty()
                mobile.value = cellNumber.orEmpty()
                cityDescription.value = cityName
                addressDetails.value = textDetail.orEmpty()
                unit.value = addressUnit.orEmpty()
                plaque.value = addressNo.orEmpty()
                this@ContactViewModel.postalCode.value = postalCode.orEmpty()
                // A missing or unparsable coordinate becomes 0.0, e.g. "35.7" gives 35.7 but "abc"
                // or null gives 0.0.
                latitude.value = lat?.toDoubleOrNull() ?: 0.0
                longitude.value = lon?.toDoubleOrNull() ?: 0.0
                this@ContactViewModel.cityId.value = cityId
                // The city is preselected only when cityId parses as a Long: "12" gives
                // SuggestObject(cityName, 12), while "x" or null leaves it null.
                selectedCity.value = cityId?.toLongOrNull()?.let { SuggestObject(cityName.orEmpty(), it) }
            }
            // The bar's "ویرایش مخاطب" (EditContactAction): the contact with the form's fields.
            UpdateContact -> {
                // Without a loaded contact there is nothing to update, so the event is dropped.
                val old = contact.value ?: return
                val model = UpdateContactModel(
                    old.addressFloor, plaque.value, unit.value, mobile.value, cityId.value ?: old.cityId.orEmpty(), old.cityName,
                    old.countryId ?: AppConfig.countryId, "${contactName.value} ${lastName.value}", old.id, lastName.value,
                    latitude.value.toString(), longitude.value.toString(), contactName.value, old.nationalId, postalCode.value,
                    old.provinceName, (currentState.value as State).contactAddress?.text ?: old.text.orEmpty(), addressDetails.value, old.zipCode,
                )
                // The model is built before the launch, so later edits to the fields do not change
                // a request already under way.
                launch {
                    contactRepository.updateContact(model).collect { resource ->
                        sendEffect(
                            when (resource) {
                                is CallError -> ShowToast(toast.ToastFactory.create(resource.callErrors.message as String, toast.ToastType.ERROR))
                                Loading -> ShowLoading
                                is Success -> with(resource.data as UpdateContactResponse) {
                                    if (status == 0) SuccessUpdateContact(UiHelpersSb.toResult(contact!!))
                                    else ShowToast(toast.ToastFactory.create(persianMessage, toast.ToastType.ERROR))
                                }
                            }
                        )
                    }
                }
            }
            is SelectCity -> with(event) {
                // The point and city are stored before the request, so they stay even if the
                // description fails.
                latitude.value = lat
                longitude.value = lon
                cityId.value = id
                // The chosen point's address description; a failed or refused request changes nothing.
                launch {
                    cityRepository.findByLocation(lat, lon).collect { resource ->
                        val response = (resource as? Success)?.data as LatLongDescResponse?
                        sendEffect(
                            if (response?.status == 0) SuccessGetLatLonDesc(LatLongDescMapper.toLatLongDescResult(response))
                            else Ignored
                        )
                    }
                }
            }
        }
    }

    /** Starts in loading with no cities, address or error. */
    override fun createInitialState() = State(null, true, null, null, null)
}
