/*
 * Holds the contact form's fields as Compose state and turns each UI event into state changes,
 * toasts or background work. onEvent tests the event type branch by branch; each branch returns,
 * and an unknown type throws IllegalStateException. Work that needs a coroutine goes to launchTask
 * as a task object (ContactEventCoroutine, MapLocationSender, ShowToastCoroutine,
 * InsertContactCoroutine) that gets this view model and reads or writes its state. formHolder.data
 * is the form record shared by these paths: origin events write its city and address, the
 * validation branches read its validationError, and OrderEvent builds the insert request from it.
 */
package app.contact4

import contact.InsertContactModel
import app.pipeline.ArchiveLoader
import app.pipeline.LinkSource
import app.pipeline.MediaSource
import app.pipeline.PhotoUploadRequest
import app.pipeline.ProfileRequestHandler
import app.pipeline.ThreadSource
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import app.ui4.UiHelpers
import toast.ToastType
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import org.osmdroid.util.GeoPoint
import ui.components.StateStore
import ui.components.mutableState
import ui.components.state
import app.session.SessionHolder as ProfileHolder
import app.sheet.SuggestDialogState
import contract.UiEvent
import kotlinx.coroutines.CoroutineScope
import parcel.ParcelState as SenderFormHolder
import parcel.data
import parcel.validationError
import app.remote.ParcelStateManager
import app.session.SessionHolder
import org.osmdroid.views.overlay.Polygon
import toast.ToastFactory

class ContactViewModel(
    val store: ArchiveLoader,
    val network: MediaSource,
    val session: LinkSource,
    val stationInfo: ThreadSource,
    val settings: PhotoUploadRequest,
    val geoCache: ProfileRequestHandler,
    val formHolder: SenderFormHolder,
    val contactRepo: ProfileHolder
) :
    StateStore()
{
    /**
     * Starts a coroutine with the inherited launch and hands that coroutine's own scope to the
     * task.
     */
    private fun launchTask(task: suspend (CoroutineScope) -> Unit) = launch { task(this) }

    /**
     * Referential equality means every new wrapper counts as a change, even with the same text.
     * The stored type, not the field name, tells what each field holds: phoneState takes the last
     * name, emailState the cell number, postalCodeState the nationality code, and faxState the
     * postal code.
     */
    val nameState = mutableStateOf(FirstName(""), referentialEqualityPolicy())
    val phoneState = mutableStateOf(LastName(""), referentialEqualityPolicy())
    val emailState = mutableStateOf(PhoneNumber(""), referentialEqualityPolicy())
    val nationalIdState = mutableStateOf(NationalId(""), referentialEqualityPolicy())
    val postalCodeState = mutableStateOf(NationalityCode(""), referentialEqualityPolicy())
    val loadingState = mutableStateOf(false, referentialEqualityPolicy())
    val websiteState = mutableStateOf(DetailsAddress(""), referentialEqualityPolicy())
    val descriptionState = mutableStateOf("", referentialEqualityPolicy())
    val titleState = mutableStateOf("", referentialEqualityPolicy())
    val faxState = mutableStateOf(PostalCode(""), referentialEqualityPolicy())
    /**
     * Start values of the picked point; MapLocationSender sends them unchanged if ConfirmLocation
     * or SelectSender has not replaced them yet.
     */
    val latitudeState = mutableDoubleStateOf(35.699913)
    val longitudeState = mutableDoubleStateOf(51.341955)
    val mapNameState = mutableStateOf(FirstName(""), referentialEqualityPolicy())
    val saveEnabledState = mutableStateOf(false, referentialEqualityPolicy())
    /**
     * Set to true only by FetchRequested, after validation passes and an origin address exists.
     */
    val dialogState = mutableStateOf(false, referentialEqualityPolicy())
    override fun createInitialState(): State {
        return State(null, true, null, null, loadingGetAddressDetails = false, totalPolygons = null)
    }
    override fun onEvent(event: UiEvent)
    {
        // Map requests, location requests and DialogOpened each launch ContactEventCoroutine with
        // the event and their own last argument (0, 1 or 2).
        if(event is ShowMapRequest)
        {
           launchTask(ContactEventCoroutine(this, event, null, 0))
            return
        }
        if(event is LocationRequested)
        {
            launchTask(ContactEventCoroutine(this, event, null, 1))
            return
        }
        if(event is ConfirmLocation)
        {
            // Stays null when SessionHolder.settings is null; in that case the area loop below is
            // skipped too, and the error toast is shown.
            var mapCenter:Pair<Double, Double>? = null
            val controller = SessionHolder.settings
            if (controller != null){
                // The selection predicate must be a ParcelStateManager, or the cast throws
                // ClassCastException.
                val holder = controller.selectionPredicate as ParcelStateManager
                val senderMap = holder.senderMap
                val mapView = senderMap.mapViewCompose
                mapCenter = Pair(
                    (mapView?.getMapCenter() as GeoPoint?)?.latitude ?: 0.0,
                    (mapView?.getMapCenter() as GeoPoint?)?.longitude ?: 0.0
                )
            }
            val areaController = SessionHolder.settings
            if (areaController != null){
                val holder = areaController.selectionPredicate as ParcelStateManager
                val senderMap = holder.senderMap
                // Each marker must be a Polygon. The loop stops at the first one whose bounding
                // box holds the map center; later markers are not tested.
                senderMap.markers.forEach {
                    // The outline's bounds, computed on first use, are used for the bounds test.
                    val outline = (it as Polygon).bounds
                    val center = senderMap.mapViewCompose?.getMapCenter() as GeoPoint
                    // the chosen point must lie inside the bounds of one of the collection areas
                    if(outline.contains(center.latitude, center.longitude))
                    {
                        // The stored point is mapCenter, read from the same map center that the
                        // test just accepted.
                        this.latitudeState.value = mapCenter?.first ?: 0.0
                        this.longitudeState.value = mapCenter?.second ?: 0.0

                        // If an origin city is selected, it gets the point as strings; with no
                        // selection, nothing is written.
                        val selectedCity = this.formHolder.data.originCitySelected
                        selectedCity?.lat = this.latitudeState.value.toString()
                        selectedCity?.lon = this.longitudeState.value.toString()

                        // Closes the suggest dialog, then ScreenClosed clears the old address and
                        // starts the location check for the new point.
                        SuggestDialogState.current.value?.dismiss()
                        sendEvent(ScreenClosed)
                        return
                    }
                }

            }
            // Reached when no polygon holds the center, or when settings is null; the error toast
            // is shown from a coroutine.
            launchTask(ShowToastCoroutine(this,ShowToast(ToastFactory.create("مختصات انتخاب شده در محدوده جمع\u200cآوری نمی باشد.", ToastType.ERROR)), null, 16))
            return
        }
        if(event is ScreenClosed)
        {
            // Clearing originAddress first makes SaveRequested and FetchRequested stop until a new
            // address is stored. Those two branches return while the address is null.
            mutableState.value= (state.value as State).copy(
                originAddress = null
            )
            launchTask(MapLocationSender(this, 0))
            return
        }
        if(event is SelectSender)
        {
            val contact = event.input

            // Copies the chosen contact into the fields; a null field becomes an empty string.
            this.nameState.value= FirstName(contact.name ?: "")
            this.phoneState.value= LastName(contact.lastName ?: "")
            this.emailState.value= PhoneNumber(contact.cellNumber ?: "")
            this.titleState.value= contact.addressNo ?: ""
            this.nationalIdState.value= NationalId(contact.nationalId ?: "")
            this.postalCodeState.value= NationalityCode(contact.nationalId ?: "")
            this.faxState.value= PostalCode(contact.postalCode ?: "")
            this.websiteState.value= DetailsAddress(contact.textDetail ?: "")
            this.descriptionState.value= contact.addressUnit ?: ""

            // lat and lon are strings: null gives 0.0, and text that is not a number throws
            // NumberFormatException.
            this.latitudeState.value= contact.lat?.toDouble() ?: 0.0
            this.longitudeState.value= contact.lon?.toDouble() ?: 0.0

            val selectedCity = this.formHolder.data.originCitySelected
            selectedCity?.lat = contact.lat
            selectedCity?.lon = contact.lon
            // Runs the same reset and location check as a closed map screen, this time for the
            // contact's point.
            sendEvent(ScreenClosed)
            return
        }
        if(event is OriginSelected)
        {
            // Fills only the name, last name and cell number from the profile; the other fields
            // keep their values.
            this.nameState.value= FirstName(this.contactRepo.profileInfo?.name ?: "")
            this.phoneState.value= LastName(this.contactRepo.profileInfo?.lastName ?: "")
            this.emailState.value= PhoneNumber(this.contactRepo.profileInfo?.cellNumber ?: "")
            return
        }
        if(event is SaveRequested)
        {
            // After prepare runs, a non-empty validationError is the first failing field's message.
            // That message is shown and the save stops.
            UiHelpers.prepare(this)
            if(!formHolder.data.validationError.isNullOrEmpty()){
              launchTask(ShowToastCoroutine(this,ShowToast(ToastFactory.create(formHolder.data.validationError!!, ToastType.ERROR)), null, 16))
                return
            }
            // Stops without saving if no origin address is set in state yet.
            formHolder.data.originAddress = (state.value as State).originAddress ?: return
            // MapLocationSender kind 1 submits the current point, not the check that ScreenClosed
            // runs.
            launchTask(MapLocationSender(this, 1))
            return
        }
        if(event is DialogOpened)
        {
            launchTask(ContactEventCoroutine(this, event, null, 2))
            return
        }
        if(event is SelectOriginCity)
        {
            // Matches by comparing the city id as a string. If nothing matches, or originCites is
            // null, the selection becomes null.
            formHolder.data.originCitySelected = formHolder.data.originCites?.firstOrNull { it.id == event.city.id.toString() }
            return
        }
        if(event is FetchRequested)
        {
            UiHelpers.prepare(this)
            if(!formHolder.data.validationError.isNullOrEmpty()){
              launchTask(ShowToastCoroutine(this,ShowToast(ToastFactory.create(formHolder.data.validationError!!, ToastType.ERROR)), null, 16))
                return
            }
            // Opens the dialog only when validation has left no message; the save (OrderEvent) reads
            // the point's address from the form, as the next step's does.
            formHolder.data.originAddress = (state.value as State).originAddress ?: return
            // Opening the dialog is FetchRequested's only effect; nothing is sent to the server
            // here.
            dialogState.value= true
            return
        }
        if(event is OrderEvent)
        {
            // Each !! throws NullPointerException if that form value is still null, so this event
            // needs the filled form and originAddress that FetchRequested checks before opening
            // the dialog.
            val data = InsertContactModel(
            name = FirstName(formHolder.data.firstNameText!!),
            lastName = LastName(formHolder.data.lastNameText!!),
            nationalId = NationalId(formHolder.data.nationalIdText!!),
            cityId = formHolder.data.originCitySelected!!.id,
            nationalityCode = formHolder.data.nationalityCode!!,
            cellNumber = PhoneNumber(formHolder.data.mobileText!!),
            addressNo = formHolder.data.originNo!!,
            text = formHolder.data.originAddress!!.text,
            postalCode = PostalCode(formHolder.data.originPostalCode!!),
            textDetail = DetailsAddress(formHolder.data.originTextDetail!!),
            addressUnit = formHolder.data.originUnit!!,
            senderIsForeign = formHolder.data.isSelectForeign,
            lat = formHolder.data.lat.toString(),
            lon = formHolder.data.lon.toString(),
            displayName = this.mapNameState.value.name,
            isSender = true )
            launchTask(InsertContactCoroutine(this, data, null, 6))
            return
        }
        else
        {
            // Any other event type is treated as a programming error.
            throw IllegalStateException()
        }
    }
    /**
     * Opening the screen sends DialogOpened, which loads the origin cities.
     */
    override fun onStart() {
        sendEvent(DialogOpened)
    }
}
