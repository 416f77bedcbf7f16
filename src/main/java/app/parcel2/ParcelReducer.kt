/*
 * Applies parcel screen effects to ParcelEditorViewModel state and chains the initial loads.
 * Package types arrive first and trigger GetFavParcels, the stored favourites then trigger
 * GetPackageValidation, and the validation limits are finally copied into shared static holders.
 * Every store passed in must be a ParcelEditorViewModel, because both entry points cast it.
 */
package app.parcel2

import app.util.ValueBounds
import limits.WeightLimits
import toast.ToastMessage
import toast.ToastType
import app.ui.error.ErrorScreenMessageModel
import app.ui.helpers.ComposeUtils
import toast.ToastFactory
import app.ui4.UiHelpers
import ui.components.EffectHandler
import ui.components.StateStore
import ui.components.setState

class ParcelReducer: EffectHandler {
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) = (this as ParcelEditorViewModel).setState(isLoading, toastMessage, errorScreen)

    /**
     * Each call overwrites all three fields, so calling it with no arguments clears loading, toast
     * and error together; for example, a ShowToast also turns loading off.
     */
    fun ParcelEditorViewModel.setState(loading: Boolean = false, toast: ToastMessage? = null, error: ErrorScreenMessageModel? = null) {
        setState<ParcelScreenState> {
            copy(
                isLoading = loading,
                toastMessage = toast,
                errorScreen = error
            )
        }
    }

    override fun handleEffect(effect: contract.UiEffect, viewModel: StateStore) {
        viewModel as ParcelEditorViewModel
        when (effect) {
             ShowLoadingEffect -> viewModel.setState(loading = true)
            is ShowToast -> viewModel.setState(toast = effect.message)
            // Leaves the state unchanged, so loading is turned off only by a later effect that
            // calls setState.
            HideLoadingEffect ->  Unit
            is SuccessGetFavParcels -> successGetFavParcels(effect, viewModel)
            is SuccessInsertFavParcel -> successInsertFavParcel(viewModel)
            is SuccessGetPackageType -> successGetPackageType(effect, viewModel)
            is SuccessGetPackageValidation -> successGetPackageValidation(effect, viewModel)
            is ErrorPage -> viewModel.setState(
                error = ErrorScreenMessageModel(
                    effect.message,
                    effect.event
                )
            )
        }
    }

    private fun successInsertFavParcel(store: ParcelEditorViewModel) {
         store.setState(
            toast = ToastFactory.create(message = "بسته با موفقیت ذخیره شد", type = ToastType.SUCCESS)
        )
    }

    private fun successGetFavParcels(
        effect: SuccessGetFavParcels,
        store: ParcelEditorViewModel
    ) {
         // Only favParcels changes here; loading, toast and error keep their current values,
         // unlike with the three-field setState overload.
         store.setState<ParcelScreenState> {
            copy(
                favParcels = effect.response
            )
        }

        // The limits are requested only after the favourites are stored in state.
        store.sendEvent(GetPackageValidation)
    }
    private fun successGetPackageType(
        effect: SuccessGetPackageType,
        store: ParcelEditorViewModel
    ) {
        // The package types are stored in the order's form before the favourites are requested.
        store.formData.addParcel.packageTypeResult = effect.response
        // Clears loading and any error once the form holds the package types.
        store.setState()
        store.sendEvent(GetFavParcels)
    }

    private fun successGetPackageValidation(
        effect: SuccessGetPackageValidation,
        store: ParcelEditorViewModel
    ) {
        // The limits are written into global objects rather than screen state, so they hold for
        // every reader of those objects until the next validation response replaces them; package
        // bounds become Long and weights become Float.
        val validation = effect.response
        UiHelpers.maxCacheBytes = validation.packageMaxValue.toLong()
        UiHelpers.trimBytes = validation.packageMinValue.toLong()
        ValueBounds.max = validation.envelopMaxValue.toLong()
        ValueBounds.min = validation.envelopMinValue.toLong()
        ComposeUtils.defaultStarSize = validation.packageMaxWeight.toFloat()
        WeightLimits.maxWeight = validation.envelopMaxWeight.toFloat()
        store.setState()
    }
}
