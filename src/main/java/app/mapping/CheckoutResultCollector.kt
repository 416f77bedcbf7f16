/*
 * Handles the Resources of one checkout call for CheckoutViewModel. kind is fixed at construction
 * and chooses which reply type a Success's data is cast to and what follows. Loading sets
 * isLoading, while a call error or a reply whose status is not 0 clears it and sets an error
 * toast. A good reply is first stored in the view model's factor where it has a field there. done
 * then clears loading and applies any extra state change, and only after that comes navigation, a
 * link or a dialog. The factor thus holds the last good reply of each kind for later steps.
 */
package app.mapping

import app.checkout.sheet.CheckoutSheet
import app.contact.response.InsertContactResponse
import app.estimate.ui.BaseScreen
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.order2.CalculateDiscountAmountResult
import app.order2.ConfirmOrderResult
import app.order2.GetLockerResult
import app.order2.LockerResult
import app.order2.PayOrderOnlineResponse
import app.order2.PayOrderOnlineResult
import app.order2.RemoveLockerFromOrderResponse
import app.order4.OrderScreen
import app.session.SessionHolder
import app.sheet.SuggestDialogState
import insertorder.response.AddLockerToOrderResponse
import insertorder.response.CalculateDiscountAmountResponse
import insertorder.response.ConfirmOrderResponse
import insertorder.response.GetLockerResponse
import insertorder.response.GetTariffPaymentTypeValuesResponse
import model.creditcart.response.SelriMexResponse
import ralvoNia.InsertRalvoNiaResponse
import toast.ToastFactory
import toast.ToastType

/**
 * Takes one checkout call's Resources, kind picking the reply: 0 the credit link, 1 the lockers,
 * 2 locker added, 3 locker removed, 4 the discount, 5 the order's bank link, 6 the order confirmed,
 * 7 the contact saved, 8 the favourite parcel saved, 9 the draft's tariff and payment types.
 * A reply whose status is not 0 shows its Persian message.
 */
class CheckoutResultCollector(val viewModel: CheckoutViewModel, val continuation: Any?, val kind: Int) :
    suspend (Resource) -> Unit {

    /**
     * Being a suspend (Resource) -> Unit, it can be passed straight to a collect of the call's
     * Resources.
     */
    override suspend fun invoke(resource: Resource) {
        when (resource) {
            Loading -> viewModel.setState { (this as State).copy(isLoading = true) }
            is CallError -> showError(resource.callErrors.message as String)
            is Success -> onReply(resource.data)
        }
    }

    /**
     * Also clears isLoading, so an error never leaves the spinner on.
     */
    private fun showError(message: String) {
        viewModel.setState { (this as State).copy(isLoading = false, toastMessage = ToastFactory.create(message, ToastType.ERROR)) }
    }

    /**
     * The caller's change runs on a copy whose isLoading is already false, so it may set more
     * fields; the default changes nothing else.
     */
    private fun done(state: State.() -> State = { this }) {
        viewModel.setState { (this as State).copy(isLoading = false).state() }
    }

    private fun onReply(data: Any?) {
        // Read once per reply; every branch that stores a result writes into this same factor
        // object.
        val factor = viewModel.factor
        when (kind) {
            // Kind 0 keeps nothing in the factor and opens the bank link at once. If settings is
            // null, nothing opens, though loading is still cleared.
            0 -> {
                val value = data as SelriMexResponse
                // return showError(...) returns Unit and ends the branch before the factor or
                // navigation is touched; every branch uses this form.
                if (value.status != 0) return showError(value.persianMessage)
                done()
                SessionHolder.settings?.openUrl(value.bankUrl)
            }
            1 -> {
                val value = data as GetLockerResponse
                if (value.status != 0) return showError(value.persianMessage)
                // The lockers are copied into LockerResult items, so the Lockers sheet shown next
                // reads them from the factor.
                factor.listLockers = GetLockerResult(
                    value.count,
                    ArrayList(value.lockers.map { LockerResult(it.address, it.description, it.id, it.lat, it.lockerId, it.lon) })
                )
                // Loading is cleared before the sheet switches.
                done()
                viewModel.navigationState.value = CheckoutSheet.Lockers
            }
            2 -> {
                val value = data as AddLockerToOrderResponse
                if (value.status != 0) return showError(value.persianMessage)
                // This branch does not write selectedLocker, so the state shows whatever the
                // factor held when the reply came.
                done { copy(selectedLocker = factor.selectedLocker) }
            }
            3 -> {
                val value = data as RemoveLockerFromOrderResponse
                if (value.status != 0) return showError(value.persianMessage)
                // Cleared in both the factor and the state, so both agree that no locker is
                // chosen.
                factor.selectedLocker = null
                done { copy(selectedLocker = null) }
            }
            4 -> {
                val value = data as CalculateDiscountAmountResponse
                if (value.status != 0) return showError(value.persianMessage)
                // Only the discount value is kept, and it is stored before the DiscountConfirmed
                // sheet is shown.
                factor.calculateDiscountAmountResult = CalculateDiscountAmountResult(value.discountValue)
                done()
                viewModel.navigationState.value = CheckoutSheet.DiscountConfirmed
            }
            5 -> {
                val value = data as PayOrderOnlineResponse
                if (value.status != 0) return showError(value.persianMessage)
                // The bank link is kept, not opened; the ResultStep sheet shown next has it in the
                // factor.
                factor.payOrderOnlineResult = PayOrderOnlineResult(value.bankUrl)
                done()
                viewModel.navigationState.value = app.checkout.sheet.ResultStep
            }
            6 -> {
                val value = data as ConfirmOrderResponse
                if (value.status != 0) return showError(value.persianMessage)
                // Stored before the navigation below, which opens the order screen for the order
                // just confirmed.
                factor.confirmOrderResult = ConfirmOrderResult(value.orderNumber, value.pickupTime, value.serial)
                done()
                SessionHolder.settings?.reportEvent("Show Success Insert order paid")
                // The result page shows the order just confirmed.
                BaseScreen.navigate(OrderScreen(null))
            }
            7 -> {
                val value = data as InsertContactResponse
                if (value.status != 0) return showError(value.persianMessage)
                done { copy(toastMessage = ToastFactory.create("\u0645\u062e\u0627\u0637\u0628 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", ToastType.SUCCESS)) }
                // Dismisses the current suggest dialog; when there is none, the null-safe call
                // does nothing.
                SuggestDialogState.current.value?.dismiss()
            }
            8 -> {
                val value = data as InsertRalvoNiaResponse
                if (value.status != 0) return showError(value.persianMessage)
                done { copy(toastMessage = ToastFactory.create("\u0628\u0633\u062a\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f", ToastType.SUCCESS)) }
            }
            else -> {
                // The tariff and payment types are kept in the factor for the payment.
                val value = data as GetTariffPaymentTypeValuesResponse
                // Kind 9, and any kind other than 0 to 8, lands here, so its data must be this
                // response or the cast throws. This reply's error text is its message field, not
                // persianMessage.
                if (value.status != 0) return showError(value.message)
                // The whole response is kept, not a mapped result.
                factor.paymentInfoResult = value
                done()
            }
        }
    }
}
