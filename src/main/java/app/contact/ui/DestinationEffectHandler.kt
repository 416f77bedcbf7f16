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

    @JvmName("updateStateOf")
    fun updateState(
        store: StateStore,
        isLoading: Boolean = false,
        toastMessage: ToastMessage? = null,
        errorScreenMessage: ErrorScreenMessageModel? = null
    ) {
        // Casts are unchecked; this handler only works with ContactFormViewModel holding a State
        // value.
        val helix = store as ContactFormViewModel
        val destination = helix.currentState.value as State
        // Overwrites all three fields at once, so any argument left at its default resets that
        // field.
        val copy = destination.copy(
            toastMessage = toastMessage,
            errorScreen = errorScreenMessage,
            isLoading = isLoading
        )
        val it = helix.stateHolder
        it.value = copy
    }

    override fun handleEffect(uiEffect: UiEffect, store: StateStore) {
        val destinationEffect = uiEffect as DestinationEffect
        val helix = store as ContactFormViewModel
        val state = helix.stateHolder
        val observedState = helix.currentState
        val addressRepository = helix.receiverContactState

        // Each branch returns, so exactly one effect is handled per call.
        if (destinationEffect is ErrorPage) {
            val errorScreenMessage = destinationEffect.message
            val screenEvent = destinationEffect.event
            updateState(helix, errorScreenMessage = ErrorScreenMessageModel(errorScreenMessage, screenEvent))
            return
        } else if (destinationEffect == ShowLoading) {
            updateState(helix, isLoading = true)
            return
        } else if (destinationEffect == NoEffect) {
            return
        } else if (destinationEffect is ShowToast) {
            updateState(helix, toastMessage = destinationEffect.message)
            return
        } else if (destinationEffect is SuccessGetDestinationLatLonDesc) {
            val latLongDescResult = destinationEffect.response
            // The repository is updated before the screen state, so both hold the new address even
            // when a later check fails.
            addressRepository.receiver.destinationAddress = destinationEffect.response
            val destination = observedState.value as State
            val destinationMonth2 = destination.copy(
                destinationAddress = latLongDescResult,
                loadingGetAddressDetails = false
            )
            val destinationState = state
            destinationState.value = destinationMonth2
            // The selected month is matched against city names below; with none selected, only an
            // error toast is shown and the address stays.
            val month = helix.paymentIdField.value
            if (month == null) {
                val monthNotSelectedErrorMessage = createToastMessage(
                    "لطفا شهر را انتخاب کنید",
                    ToastType.ERROR
                )
                val showToast = ShowToast(monthNotSelectedErrorMessage)
                // The toast is sent through a launched RelativeEffectHandler, not by calling
                // updateState directly.
                val relativeEffectHandler = RelativeEffectHandler(helix, showToast, null, 16)
                helix.launch(relativeEffectHandler)
                return
            } else {
                val currentState = observedState.value as State
                // Returns the first city whose name equals month; none found, or no cities loaded,
                // gives a null id.
                val id2 = currentState.destinationCities?.geoNames?.find {
                    it.description == month
                }
                val cityId = id2?.id?.toLong()
                // An unmatched location clears the address in both the repository and the state,
                // then shows an error toast.
                if (cityId == null) {
                    addressRepository.receiver.destinationAddress = null
                    // Reads state again, because the copy above has already replaced it.
                    val destinationAddresoooo = observedState.value as State
                    val destinationResultooo = destinationAddresoooo.copy(destinationAddress = null)
                    destinationState.value = destinationResultooo


                    val latitude2 = createToastMessage(
                        "مختصات انتخاب شده معتبر نمی باشد",
                        ToastType.ERROR
                    )
                    val showToast2 = ShowToast(latitude2)
                    val relativeEffectHandlerasd = RelativeEffectHandler(helix, showToast2, null, 16)
                    helix.launch(relativeEffectHandlerasd)
                    return
                }
                // On a match, city selection is passed on as a new effect rather than done here.
                val suggestObject = SuggestObject(month, cityId)
                helix.sendEvent(SelectDestinationCityFromSelectedLocationOnMap(suggestObject))
                return
            }
        } else if (destinationEffect == ShowParcelList) {
            // Called with defaults, which clears loading, toast and error screen before navigating
            // away.
            updateState(helix)
            val parcelMainListScreen = ParcelListScreen()
            val navigator = Navigator
            navigator.navigate(parcelMainListScreen)
            return
        } else if (destinationEffect is SuccessGetDestinationCities) {
            val destinationOfCItyyy = addressRepository.receiver
            // Cities go to the repository as well as to state, so later lookups can use them.
            destinationOfCItyyy.destinationCities = destinationEffect.response.geoNames
            val destinationOfCItyyyooo = observedState.value as State
            val destinationCities = destinationEffect.response
            val destinationCitiesUpdate =
                destinationOfCItyyyooo.copy(
                    destinationCities = destinationCities,
                    isLoading = false
                )
            val latitasync3 = state
            latitasync3.value = destinationCitiesUpdate
            return
        } else if (destinationEffect == StartAddressLoading) {
            val destination = observedState.value as State
            val destinationMonth4 = destination.copy(loadingGetAddressDetails = true)
            val loadingState = state
            loadingState.value = destinationMonth4
            return
        } else if (destinationEffect !is SuccessInsertContact) {
            // Anything not listed is treated as impossible and fails fast.
            throw NoWhenBranchMatchedException()
        } else {
            val contactList = addressRepository.contacts
            // Assumes the contact list was loaded before a contact is inserted; otherwise this
            // throws.
            val contactList2 = contactList!!
            val arrayList = contactList2.contacts
            val input = destinationEffect.response.contact
            // Inserted at index 0 so the new contact shows first.
            arrayList.add(0, input!!)
            updateState(helix, toastMessage = createToastMessage(
                "مخاطب با موفقیت ذخیره شد",
                ToastType.SUCCESS
            ))
            return
        }
    }
}
