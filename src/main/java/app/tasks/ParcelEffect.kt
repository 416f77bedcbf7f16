/*
 * Runs the favourite parcel edit's requests through the AlmeLinViewModel and reports each outcome
 * with sendEffect. ParcelEffect covers the package types and the favourite's update, and
 * TypeEffect covers the validation limits. Both have a coroutine builder's block type, so they can
 * be launched directly.
 */
package app.tasks

import app.favourite.AlmeLinModel
import app.mapping.ResultMapper
import app.pipeline.updateFavParcel
import app.ui.components.AlmeLinViewModel
import app.ui.components.ChangeType
import app.ui.components.ErrorPage
import app.ui.components.SuccessGetPackageTypes
import app.ui.components.SuccessGetPackageValidation
import contract.UiEffect
import kotlinx.coroutines.CoroutineScope

/**
 * The favourite parcel edit's calls (AlmeLinViewModel), picked by kind: 7 loads the package types
 * (payload: the event to retry on failure), 8 sends the edited favourite (payload: AlmeLinModel),
 * whose reply ResultMapper kind 21 maps (as ViewModelCoroutine's variant 1 hands it on).
 */
class ParcelEffect(val viewModel: AlmeLinViewModel, val payload: Any?, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // getPackageType returns a Result. Success sends the types. Failure sends an ErrorPage
            // with the message (empty when null) and the ChangeType payload to retry with.
            7 -> viewModel.parcelUseCase.getPackageType().fold(
                onSuccess = { viewModel.sendEffect(SuccessGetPackageTypes(it)) },
                onFailure = { viewModel.sendEffect(ErrorPage(it.message.orEmpty(), payload as ChangeType)) }
            )
            else -> viewModel.packageUseCase.updateFavParcel(payload as AlmeLinModel)
                .collect { viewModel.sendEffect(ResultMapper(it, 21).invoke() as UiEffect) }
        }
    }
}

/** Kind 3: the weight and value limits (the package types' load asks for them next). */
class TypeEffect(val viewModel: AlmeLinViewModel, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only success sends an effect; a failed validation load sends nothing.
        viewModel.favouriteUseCase.getPackageValidation()
            .onSuccess { viewModel.sendEffect(SuccessGetPackageValidation(it)) }
    }
}
