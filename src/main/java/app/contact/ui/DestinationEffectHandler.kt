/*
 * Turns each DestinationEffect emitted for the contact form into a change on the
 * ContactFormViewModel. Most branches copy the current State with new fields and write it into
 * stateHolder. Some branches also update receiverContactState, send a follow-up event, launch a
 * toast effect or navigate away. Both methods read currentState and write through stateHolder, so
 * each branch builds on the State as it stands when it runs. The map-location branch depends on
 * cities stored earlier by the cities branch, because it looks the selected city up among them.
 */
package app.contact.ui

import app.sheet.SuggestObject
import app.ui.card2.ParcelListScreen
import app.ui.error.ErrorScreenMessageModel
import navigation.Navigator
import ui.base.RelativeEffectHandler
import ui.components.EffectHandler
import ui.components.StateStore
import contract.UiEffect
import toast.ToastMessage
import toast.ToastType
import toast.ToastFactory.create as createToastMessage

class DestinationEffectHandler : EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) = updateState(this, isLoading, toastMessage, errorScreen)

    /**
     * Replaces only isLoading, toastMessage and errorScreen and keeps every other State field.
     * Because each argument has a default, a call with just the store clears loading, toast and
     * error together. A call that sets one of them resets the other two, so a toast call also ends
     * loading.
     */
    @JvmName("updateStateOf")
    fun updateState(
        store: StateStore,
        isLoading: Boolean = false,
        toastMessage: ToastMessage? = null,
        errorScreenMessage: ErrorScreenMessageModel? = null
    ) {
        // Throws ClassCastException if the store is not a ContactFormViewModel or its state is not
        // this screen's State.
        val viewModel = store as ContactFormViewModel
        val destination = viewModel.currentState.value as State
        val copy = destination.copy(
            toastMessage = toastMessage,
            errorScreen = errorScreenMessage,
            isLoading = isLoading
        )
        val it = viewModel.stateHolder
        it.value = copy
    }

    /**
     * Dispatches on the effect's type and every branch returns on its own. An effect type not
     * listed here ends in NoWhenBranchMatchedException.
     */
    override fun handleEffect(uiEffect: UiEffect, store: StateStore) {
        val destinationEffect = uiEffect as DestinationEffect
        val viewModel = store as ContactFormViewModel
        val state = viewModel.stateHolder
        val observedState = viewModel.currentState
        val addressRepository = viewModel.receiverContactState

        if (destinationEffect is ErrorPage) {
            val errorScreenMessage = destinationEffect.message
            val screenEvent = destinationEffect.event
            // The message and event are wrapped into the error model, and updateState's defaults
            // reset loading and toast.
            updateState(viewModel, errorScreenMessage = ErrorScreenMessageModel(errorScreenMessage, screenEvent))
            return
        } else if (destinationEffect == ShowLoading) {
            updateState(viewModel, isLoading = true)
            return
        } else if (destinationEffect == NoEffect) {
            return
        } else if (destinationEffect is ShowToast) {
            updateState(viewModel, toastMessage = destinationEffect.message)
            return
        } else if (destinationEffect is SuccessGetDestinationLatLonDesc) {
            val latLongDescResult = destinationEffect.response
            // The resolved address is kept both in the receiver record and in the screen state.
            // The address-details flag set by StartAddressLoading is switched off here.
            addressRepository.receiver.destinationAddress = destinationEffect.response
            val destination = observedState.value as State
            val addressLoadedState = destination.copy(
                destinationAddress = latLongDescResult,
                loadingGetAddressDetails = false
            )
            val destinationState = state
            destinationState.value = addressLoadedState
            // The selected city's name is matched against the cities below; with none selected,
            // only an error toast is shown and the address stays.
            val selectedCityName = viewModel.paymentIdField.value
            if (selectedCityName == null) {
                val cityNotSelectedMessage = createToastMessage(
                    "لطفا شهر را انتخاب کنید",
                    ToastType.ERROR
                )
                val showToast = ShowToast(cityNotSelectedMessage)
                // The error toast goes through a launched RelativeEffectHandler carrying a
                // ShowToast effect, not through a direct state write.
                val relativeEffectHandler = RelativeEffectHandler(viewModel, showToast, null, 16)
                viewModel.launch(relativeEffectHandler)
                return
            } else {
                val currentState = observedState.value as State
                // Returns the first city whose name equals selectedCityName; none found, or no
                // cities loaded, gives a null id.
                val matchedCity = currentState.destinationCities?.geoNames?.find {
                    it.description == selectedCityName
                }
                val cityId = matchedCity?.id?.toLong()
                // With no matching city, the address just stored is undone in both the receiver
                // record and the screen state before the toast, so no address stays without a city
                // id.
                if (cityId == null) {
                    addressRepository.receiver.destinationAddress = null
                    // Reads the state as written at the top of this branch, so only
                    // destinationAddress is cleared from it.
                    val latestState = observedState.value as State
                    val clearedAddressState = latestState.copy(destinationAddress = null)
                    destinationState.value = clearedAddressState


                    val invalidLocationMessage = createToastMessage(
                        "مختصات انتخاب شده معتبر نمی باشد",
                        ToastType.ERROR
                    )
                    val invalidLocationToast = ShowToast(invalidLocationMessage)
                    val invalidLocationToastHandler = RelativeEffectHandler(viewModel, invalidLocationToast, null, 16)
                    viewModel.launch(invalidLocationToastHandler)
                    return
                }
                // For example, a selected name "A" and a geoNames entry with description "A" and
                // id 12 give cityId 12. That sends SelectDestinationCityFromSelectedLocationOnMap
                // carrying SuggestObject("A", 12).
                val suggestObject = SuggestObject(selectedCityName, cityId)
                viewModel.sendEvent(SelectDestinationCityFromSelectedLocationOnMap(suggestObject))
                return
            }
        } else if (destinationEffect == ShowParcelList) {
            // Clears loading, toast and error before leaving for the parcel list screen.
            updateState(viewModel)
            val parcelMainListScreen = ParcelListScreen()
            val navigator = Navigator
            navigator.navigate(parcelMainListScreen)
            return
        } else if (destinationEffect is SuccessGetDestinationCities) {
            val receiver = addressRepository.receiver
            // Cities go to the receiver record as the geoNames list and to the state as the whole
            // response. The map-location branch above searches the state copy.
            receiver.destinationCities = destinationEffect.response.geoNames
            val current = observedState.value as State
            val destinationCities = destinationEffect.response
            val destinationCitiesUpdate =
                current.copy(
                    destinationCities = destinationCities,
                    isLoading = false
                )
            val citiesState = state
            citiesState.value = destinationCitiesUpdate
            return
        } else if (destinationEffect == StartAddressLoading) {
            val destination = observedState.value as State
            // Only the address-details flag is set here. SuccessGetDestinationLatLonDesc clears
            // it, while updateState and the toast and error branches leave it as is.
            val addressLoadingState = destination.copy(loadingGetAddressDetails = true)
            val loadingState = state
            loadingState.value = addressLoadingState
            return
        } else if (destinationEffect !is SuccessInsertContact) {
            throw NoWhenBranchMatchedException()
        } else {
            val contactList = addressRepository.contacts
            // Both contacts and the response's contact must be non-null, or !! throws
            // NullPointerException before the success toast is shown.
            val contactList2 = contactList!!
            val arrayList = contactList2.contacts
            val input = destinationEffect.response.contact
            // Inserting at index 0 puts the newly saved contact first in the list.
            arrayList.add(0, input!!)
            updateState(viewModel, toastMessage = createToastMessage(
                "مخاطب با موفقیت ذخیره شد",
                ToastType.SUCCESS
            ))
            return
        }
    }
}
