package app.travel.search

import toast.ToastMessage
import app.ui.error.ErrorScreenMessageModel
import app.lifecycle.EffectHandler
import app.sheet.SuggestDialog

class TravelSearchEffectHandler : EffectHandler<TravelSearchState, ViewEffect, TravelSearchViewModel> {
    override fun TravelSearchViewModel.setState(
        isLoading: Boolean,
        toastMessage: ToastMessage?,
        errorScreen: ErrorScreenMessageModel?
    ) {
        setState { copy(isLoading = isLoading, toastMessage = toastMessage, errorScreen = errorScreen) }
    }

    override fun handleEffect(
        effect: ViewEffect,
        viewModel: TravelSearchViewModel
    ) = when (effect) {
        is ErrorPage -> viewModel.setState(
            errorScreen = ErrorScreenMessageModel(effect.event, effect.message)
        )

        ShowLoading -> viewModel.setState(
            isLoading = true
        )
        HideLoading -> {}
        is ShowToast -> viewModel.setState(toastMessage = effect.message)
        is CitiesLoaded -> {
            // Both lists get the same loaded cities, so origin and destination are chosen from one
            // list.
            viewModel.setState {
                copy(
                    errorScreen = null,
                    isLoading = false,
                    toastMessage = null,
                    originCities = effect.cities,
                    destinationCities = effect.cities,
                )
            }
        }
        is SuccessGetServicesBetweenCities -> {
            // Called with no arguments, so all three fields take the helper's default values.
            viewModel.setState()
            val r = effect.response
            val source = r.sourceCity
            val destination = r.destCity
            // An empty serviceList throws here, before any dialog is built. Only the first
            // service's delivery day is shown.
            val time = r.serviceList[0].deliveryDay
            SuggestDialog().apply {
                title = "عملیات موفق"
                // Shows the source and destination cities and the delivery time in days.
                setDescription("مبدا $source - مقصد $destination - مدت زمان $time روز")
                message = "متوجه شدم"
                onDismissAction = null
            }.show()
        }
    }

}
