/*
 * Applies side effects from the contact screen's pipeline to a ContactViewModel by writing State
 * copies into its stateHolder, filling its formHolder and sending follow-up events. Successes
 * chain the loads: SuccessGetOriginCities sends LocationRequested, which fetches contacts.
 * SuccessGetContact then sends ShowMapRequest, which fetches polygon totals. The totals arrive as
 * SuccessGetTotalPolygons.
 */
package app.contact4

import app.checkout.AddressScreen
import app.estimate.ui.Navigator
import app.session.SessionHolder
import app.sheet.SuggestDialogState
import app.ui.error.ErrorScreenMessageModel
import contract.UiEffect
import kotlin.NoWhenBranchMatchedException as UnexpectedStateException
import toast.ToastFactory
import toast.ToastMessage
import toast.ToastType
import ui.components.EffectHandler
import ui.components.StateStore

internal class ContactEffectHandler : EffectHandler


{
    // Writable view of the view model's state; reads go through currentState, and both must refer
    // to the same State for the copies below to stay consistent.
    private val ContactViewModel.writableState get() = stateHolder

    // Bridges the generic StateStore callback. Any store that is not a ContactViewModel fails this
    // cast.
    override fun StateStore.updateState(isLoading: Boolean, toastMessage: ToastMessage?, errorScreen: ErrorScreenMessageModel?) = (this as ContactViewModel).setState(isLoading, toastMessage, errorScreen)

    // The defaults reset loading to false and clear toast and error, so a call with no arguments
    // clears all three. Every other State field keeps its value through copy.
    fun ContactViewModel.setState(
        loading: Boolean = false,
        toast: ToastMessage? = null,
        error: ErrorScreenMessageModel? = null
    ) {

        // The cast assumes currentState already holds a State instance, so the state must be
        // initialised before any effect arrives.
        writableState.value =
            (currentState.value as State).copy(
                errorScreen = error,
                isLoading = loading,
                toastMessage = toast
            )

    }

    override fun handleEffect(effect: UiEffect, store: StateStore) {
        val viewModel = store as ContactViewModel

        val writableState = viewModel.writableState
        val currentState = viewModel.currentState
        val state: State

        // An effect that matches no branch reaches the else branch and throws
        // NoWhenBranchMatchedException.
        when (effect) {

                is ErrorPage -> {
                    viewModel.setState(error = ErrorScreenMessageModel(effect.message,effect.event))
                }

                is SuccessGetTotalPolygons -> {
                    writableState.value = (viewModel.currentState.value as State).copy(
                        isLoading = false,
                        toastMessage = null,
                        errorScreen = null,
                        totalPolygons = effect.response
                    )
                }


                is SuccessGetContact -> {
                    // Contacts are kept on the form holder rather than in State, so storing them
                    // alone triggers no state emission.
                    viewModel.formHolder.contacts= effect.response
                    viewModel.sendEvent(ShowMapRequest)
                }

                is SuccessGetOriginCities                  -> {
                    viewModel.formHolder.sender.originCites = effect.response.geoNames
                    viewModel.sendEvent(LocationRequested)
                }

                // Sets only the address-details loading flag; the general loading, toast and error
                // values are left as they were.
                ViewEffect -> {
                   state = currentState.value as State
                    writableState.value = state.copy(
                        loadingGetAddressDetails = true
                    )
                }


                is SuccessGetOriginLatLonDesc                  -> {
                    state = currentState.value as State
                    writableState.value = state.copy(
                        originAddress = effect.response,
                        loadingGetAddressDetails = false,
                    )
                }


                is SuccessInsertContact                  -> {
                    // The new contact is inserted at index 0 so it is listed first. This is
                    // skipped while contacts have not loaded yet. A response without a contact
                    // throws on the !!.
                    if (viewModel.formHolder.contacts!=null)viewModel.formHolder.contacts!!.contacts.add(0,effect.response.contact!!)
                    viewModel.setState(toast = ToastFactory.create("مخاطب با موفقیت ذخیره شد", ToastType.SUCCESS))

                    // Closes the suggestion dialog only if one is currently registered.
                    SuggestDialogState.current.value?.dismiss()
                }
                is ShowToastForNotPolygonSelected                  -> {

                    // The analytics report is sent before the error toast is set, and only when
                    // settings are present.
                    SessionHolder.settings?.reportEvent("Show Error Polygon Insert OrderInquiryRequestItem")
                    viewModel.setState(toast = ToastFactory.create(effect.message, ToastType.ERROR))

                }
                is ShowToast                -> {
                    viewModel.setState(toast = effect.message)

                }

                NavigateToAddress                 -> {
                    viewModel.setState()
                    Navigator.navigate(AddressScreen(10))
                }

                ShowLoading              -> {
                    viewModel.setState(loading = true)
                }

                // Matched so that it does not fall into the throwing else branch; state is left
                // untouched.
                HideLoadingEffect              -> {
                }

                else                                     -> throw UnexpectedStateException()

        }
    }

}
