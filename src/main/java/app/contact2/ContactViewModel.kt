/*
 * Holds the contact form's field values and the map coordinates, and turns MapAction events into
 * background tasks. onStart sends Reset, which launches ContactTask kind 3. Refresh launches
 * SuspendTask kind 20. Map and city selection first set latitude and longitude, then send Refresh.
 * Save gathers the fields, the selected city id, the coordinates and the address text held in
 * State into an InsertContactModel and launches ContactTask kind 4. ContactEffectHandler writes
 * its results into stateHolder.
 */
package app.contact2

import app.pipeline.LinkSource
import app.pipeline.ListingDetailRequest
import app.pipeline.ProfileRequestHandler
import app.sheet.SuggestDialog
import app.sheet.SuggestDialogState as SuggestDialogHolder
import app.ui.map.MapHolder
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import tasks.SuspendTask
import contact.InsertContactModel
import coroutines.ContactTask
import Q.P_2
import Q.d
import androidx.compose.runtime.mutableDoubleStateOf
import ui.components.StateStore
import contract.UiEvent

class ContactViewModel(val cityRepository: LinkSource,val addressRepository: ListingDetailRequest, val contactRepository: ProfileRequestHandler) :
    StateStore() {
    override fun onStart() {
        sendEvent(Reset)
    }

    val isLoading = d.L(false, P_2.f)

    /**
     * Each holder starts from its wrapper type with empty text. streetName holds a PhoneNumber,
     * plaque a NationalId, unit a NationalityCode, phone a DetailsAddress and note a PostalCode,
     * and FieldUpdater writes these same types.
     */
    val firstName = d.L(FirstName(""), P_2.f)
    val lastName = d.L(LastName(""), P_2.f)
    val streetName = d.L(PhoneNumber(""), P_2.f)
    val plaque = d.L(NationalId(""), P_2.f)
    val unit = d.L(NationalityCode(""), P_2.f)
    /**
     * Sent as senderIsForeign on save.
     */
    val isSaveEnabled = d.L(false, P_2.f)
    val phone = d.L(DetailsAddress(""), P_2.f)
    val postalCode = d.L("", P_2.f)
    val email = d.L("", P_2.f)
    val note = d.L(PostalCode(""), P_2.f)
    /** The bar's and form's flags that MapActionDispatcher kinds 0, 1, 3 and 4 set. */
    @JvmField val expanded = d.L(false, P_2.f)
    @JvmField val dialogVisible = d.L(false, P_2.f)
    /**
     * These start values are also the fallback when a selected city has no coordinates.
     */
    val latitude = mutableDoubleStateOf(35.699913)
    val longitude = mutableDoubleStateOf(51.341955)
    /**
     * Stays null until a CitySelected arrives, in which case Save sends an empty cityId.
     */
    private var selectedCityId: String? = null

    override fun onEvent(uiEvent: UiEvent) {
        with(uiEvent as MapAction) {
            when (this) {
                // Any open SuggestDialog is dismissed before the camera centre becomes the new
                // location.
                SelectLocationOnMap.INSTANCE -> {
                    (SuggestDialogHolder.current.value as SuggestDialog?)?.dismiss()
                    val center = MapHolder.currentMap?.getCameraCenter()
                    // With no current map the centre is null, so both coordinates become 0.0.
                    latitude.doubleValue = (center?.first ?: 0).toDouble()
                    longitude.doubleValue = (center?.second ?: 0).toDouble()
                    sendEvent(Refresh)
                }

                Refresh ->
                    launch(SuspendTask(this@ContactViewModel, null, 20))

                is CitySelected -> {
                    // Ids are compared as strings, so cityId is converted with toString; with no
                    // match or no loaded list, city is null.
                    val city = (currentState.value as State).allCities?.geoNames?.firstOrNull { it.id == cityId.toString() }
                    // Fall back to the default coordinates when the city or its coordinates are missing
                    latitude.doubleValue = city?.lat?.toDouble() ?: 35.699913
                    longitude.doubleValue = city?.lon?.toDouble() ?: 51.341955
                    // Stores the id, not a display name, and it is sent as cityId on save.
                    selectedCityId=cityId
                    sendEvent(Refresh)

                }

                // Reset passes the action itself to the task as its argument.
                Reset ->
                    launch(ContactTask(this@ContactViewModel, this, null, 3))


                Save -> {
                    // Holders map to differently named keys: email fills addressNo, postalCode
                    // fills addressUnit, streetName fills cellNumber, note fills postalCode, phone
                    // fills textDetail, plaque fills nationalId and unit fills nationalityCode.
                    // displayName joins first and last name with one space.
                    launch(
                        ContactTask(
                            this@ContactViewModel,
                            InsertContactModel(
                                addressNo = email.value,
                                addressUnit = postalCode.value,
                                cellNumber = streetName.value,
                                cityId = selectedCityId?:"",
                                lastName = lastName.value,
                                name = firstName.value,
                                postalCode = note.value,
                                text = (currentState.value as State).contactAddress?.text?:"",
                                textDetail = phone.value,
                                nationalId = plaque.value,
                                nationalityCode = unit.value,
                                senderIsForeign = isSaveEnabled.value,
                                lat = latitude.value.toString(),
                                displayName = "${firstName.value.name} ${lastName.value.lastName}",
                                isSender = true,
                                lon = longitude.value.toString()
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
     * Starts with loading true and no error, toast, cities or address.
     */
    override fun createInitialState() = State(null, true, null,null,null)

}
