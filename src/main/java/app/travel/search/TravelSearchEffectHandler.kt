/*
 * Applies travel search view effects to a StateStore whose state must be a TravelSearchState,
 * since every branch casts it. Loading, toast and error effects change only those three fields. A
 * cities load fills both city lists. A services result resets the flags and then opens a dialog
 * that summarises the route.
 */
package app.travel.search

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import ui.components.EffectHandler
import ui.components.StateStore
import app.sheet.SuggestDialog

class TravelSearchEffectHandler : EffectHandler {
    override fun StateStore.updateState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        // The whole state is replaced through copy, setting all three fields at once. Calls in
        // this file pass only some arguments, so the rest take the interface's defaults; ShowToast
        // therefore also resets isLoading and errorScreen to those defaults.
        setState { (this as TravelSearchState).copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen) }
    }

    override fun handleEffect(
        effect: UiEffect,
        viewModel: StateStore
    ) = when (val effect = effect as ViewEffect) {
        is ErrorPage -> viewModel.updateState(
            errorScreen = ErrorScreenMessageModel(effect.message, effect.event)
        )

        ShowLoading -> viewModel.updateState(
            isLoading = true
        )
        // HideLoading uses setState directly so that, unlike the updateState branches, it clears
        // only isLoading and leaves any toast and error screen untouched.
        HideLoading -> viewModel.setState { (this as TravelSearchState).copy(isLoading = false) }
        is ShowToast -> viewModel.updateState(toastMessage = effect.message)
        is CitiesLoaded -> {
            // The same list fills both origin and destination, so either picker can offer every
            // loaded city; loading, toast and error are cleared in the same copy.
            viewModel.setState {
                (this as TravelSearchState).copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    originCities = effect.cities,
                    destinationCities = effect.cities,
                )
            }
        }
        is SuccessGetServicesBetweenCities -> {
            // Called with no arguments, so all three flags take updateState's defaults before the
            // dialog is built.
            viewModel.updateState()
            val r = effect.response
            val source = r.sourceCity
            val destination = r.destCity
            // Only the first service's delivery day is shown; with an empty serviceList the
            // time is left out of the message.
            val time = r.serviceList.firstOrNull()?.deliveryDay
            SuggestDialog().apply {
                title = "عملیات موفق"
                // Shows the source and destination cities and, when known, the delivery time in days.
                message = if (time != null) "مبدا $source - مقصد $destination - مدت زمان $time روز" else "مبدا $source - مقصد $destination"
                label = "متوجه شدم"
                // No dismiss action is set on the dialog.
                onDismissAction = null
            }.show()
        }
    }

}
