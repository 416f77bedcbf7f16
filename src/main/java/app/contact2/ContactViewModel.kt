package app.contact2

import app.pipeline.LinkSource
import app.pipeline.ListingDetailRequest
import app.pipeline.ProfileRequestHandler
import app.sheet.SuggestDialog
import app.sheet.SuggestDialogHolder
import app.ui.map.MapHolder
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import common.SuspendTask
import contact.InsertContactModel
import coroutines.ContactTask
import Q.P_2
import Q.d
import ui.components.StateStore
import contract.UiEvent

/**
 * Holds the contact form fields and turns map, city and save actions into tasks and effects.
 */
class ContactViewModel(private val cityRepository: LinkSource,private val addressRepository: ListingDetailRequest, private val contactRepository: ProfileRequestHandler) :
    StateStore() {
    override fun reset() {
        dispatchEffect(Reset)
    }

    val isLoading = d.L(false, P_2.f)

    val firstName = d.L(FirstName(""), P_2.f)
    val lastName = d.L(LastName(""), P_2.f)
    val streetName = d.L(PhoneNumber(""), P_2.f)
    val plaque = d.L(NationalId(""), P_2.f)
    val unit = d.L(NationalityCode(""), P_2.f)
    val isSaveEnabled = d.L(false, P_2.f)
    val phone = d.L(DetailsAddress(""), P_2.f)
    val postalCode = d.L("", P_2.f)
    val email = d.L("", P_2.f)
    val note = d.L(PostalCode(""), P_2.f)
    /**
     * These start coordinates are reused as the fallback when a selected city has no coordinates.
     */
    val latitude = d.I(35.699913)
    val longitude = d.I(51.341955)
    private var selectedCityName: String? = null

    override fun handleEvent(uiEvent: UiEvent) {
        with(uiEvent as MapAction) {
            when (this) {
                SelectLocationOnMap -> {
                    (SuggestDialogHolder.current as SuggestDialog?)?.dismiss()
                    // With no map, both coordinates become 0.0 rather than keeping the previous
                    // values.
                    val center = MapHolder.currentMap?.cameraCenter
                    latitude.l((center?.first ?: 0).toDouble())
                    longitude.l((center?.second ?: 0).toDouble())
                    // Refresh re-fetches the address description for the new coordinates.
                    dispatchEffect(Refresh)
                }

                Refresh ->
                    launchTask(SuspendTask(this@ContactViewModel, null, 20))

                is CitySelected -> {
                    // City ids are compared as strings; when the list has not loaded yet, city is
                    // null and the defaults apply.
                    val city = (state.value as State).allCities?.geoNames?.firstOrNull { it.id == cityId.toString() }
                    // Fall back to the default coordinates when the city or its coordinates are missing
                    latitude.l(city?.lat?.toDouble() ?: 35.699913)
                    longitude.l(city?.lon?.toDouble() ?: 51.341955)
                    // Stores the id, not a display name, and it is sent as districtName on save.
                    selectedCityName=cityId
                    dispatchEffect(Refresh)

                }

                Reset ->
                    launchTask(ContactTask(this@ContactViewModel, this, null, 3))


                // Builds the insert request from current field values; missing city or address
                // text becomes an empty string.
                Save -> {
                    launchTask(
                        ContactTask(
                            this@ContactViewModel,
                            InsertContactModel(
                                email= email.value,
                                postcode = postalCode.value,
                                phoneNumber =streetName.value.phoneNumber,
                                districtName = selectedCityName?:"",
                                lastName = lastName.value.lastName,
                                firstName = firstName.value.name,
                                ext = note.value.code,
                                neighborhoodName = (state.value as State).contactAddress?.text?:"",
                                addressLine = phone.value.address,
                                nationalId = plaque.value.id,
                                nationalCode = unit.value.code,
                                isLegal = isSaveEnabled.value,
                                latitude = latitude.value.toString(),
                                displayName = "${firstName.value.name} ${lastName.value.lastName}",
                                isCompany = true,
                                longitude =longitude.value.toString()
                            ),
                            null,
                            4
                        )
                    )

                }

            }
        }
    }

    /**
     * Starts in loading with no cities, address or error.
     */
    override fun createInitialState() = State(null, true, null,null,null)

}
