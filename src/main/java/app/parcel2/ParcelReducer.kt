package app.parcel2

import app.limits.ValueLimits
import app.limits.WeightLimits
import toast.ToastMessage
import toast.ToastType
import app.ui.error.ErrorScreenMessageModel
import app.ui.helpers.ComposeUtils
import toast.ToastFactory
import app.ui4.UiHelpers
import ui.components.EffectHandler

class ParcelReducer: EffectHandler<UiEffect, ParcelEditorViewModel> {
    override fun ParcelEditorViewModel.setState(loading: Boolean, toast: ToastMessage?, error: ErrorScreenMessageModel?) {
        // Every call resets all three fields, so omitted arguments clear loading, toast and error.
        setState<ParcelScreenState> {
            copy(
                isLoading = loading,
                toastMessage = toast,
                errorScreen = error
            )
        }
    }

    override fun handleEffect(effect: UiEffect, viewModel: ParcelEditorViewModel) {
        when (effect) {
             ShowLoadingEffect -> viewModel.setState(loading = true)
            is ShowToast -> viewModel.setState(toast = effect.message)
            // Loading is not cleared here; each success branch clears it by calling setState with
            // defaults.
            HideLoadingEffect ->  Unit
            is SuccessGetFavParcels -> successGetFavParcels(effect, viewModel)
            is SuccessInsertFavParcel -> successInsertFavParcel(viewModel)
            is SuccessGetPackageType -> successGetPackageType(effect, viewModel)
            is SuccessGetPackageValidation -> successGetPackageValidation(effect, viewModel)
            is ErrorPage -> viewModel.setState(
                error = ErrorScreenMessageModel(
                    effect.event,
                    effect.message
                )
            )
        }
    }

    /**
     * Showing the toast also clears the loading flag and any error screen.
     */
    private fun successInsertFavParcel(store: ParcelEditorViewModel) {
         store.setState(
            toast = ToastFactory.create(text = "بسته با موفقیت ذخیره شد", type = ToastType.SUCCESS)
        )
    }

    private fun successGetFavParcels(
        effect: SuccessGetFavParcels,
        store: ParcelEditorViewModel
    ) {
         store.setState<ParcelScreenState> {
            copy(
                favParcels = effect.response
            )
        }

        // The delete event is sent only after the favourites are stored in state.
        store.sendEvent(DeleteParcelEvent)
    }
    private fun successGetPackageType(
        effect: SuccessGetPackageType,
        store: ParcelEditorViewModel
    ) {
        // The chosen package type is stored before navigating back, so the previous screen can
        // read it.
        store.formHolder.packageType.value = effect.response
        store.setState()
        store.sendEvent(NavigateBackEvent)
    }

    private fun successGetPackageValidation(
        effect: SuccessGetPackageValidation,
        store: ParcelEditorViewModel
    ) {
        val validation = effect.response
        // These limits are written to shared mutable holders, so every later check in the process
        // uses the server values.
        UiHelpers.MAX_COVER_BYTES = validation.packageMaxValue.toLong()
        UiHelpers.TRIM_BYTES = validation.packageMinValue.toLong()
        ValueLimits.maxValue = validation.envelopMaxValue.toLong()
        ValueLimits.minValue = validation.envelopMinValue.toLong()
        ComposeUtils.DefaultStarSize = validation.packageMaxWeight.toFloat()
        WeightLimits.maxWeight = validation.envelopMaxWeight.toFloat()
        // Called after the limits are set so loading ends only once they are in place.
        store.setState()
    }
}
