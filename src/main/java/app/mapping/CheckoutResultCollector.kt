package app.mapping

import app.checkout.sheet.CheckoutSheet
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
import app.session.SessionHolder
import insertorder.response.AddLockerToOrderResponse
import insertorder.response.CalculateDiscountAmountResponse
import insertorder.response.ConfirmOrderResponse
import insertorder.response.GetLockerResponse
import model.creditcart.response.SelriMexResponse
import toast.ToastFactory
import toast.ToastType

/**
 * Takes one checkout call's Resources, kind picking the reply: 0 the credit link, 1 the lockers,
 * 2 locker added, 3 locker removed, 4 the discount, 5 the order's bank link, 6 the order confirmed.
 * A reply whose status is not 0 shows its Persian message.
 */
class CheckoutResultCollector(val viewModel: CheckoutViewModel, val continuation: Any?, val kind: Int) :
    suspend (Resource) -> Unit {

    override suspend fun invoke(resource: Resource) {
        when (resource) {
            Loading -> viewModel.setState { (this as State).copy(isLoading = true) }
            is CallError -> showError(resource.callErrors.message as String)
            is Success -> onReply(resource.data)
        }
    }

    private fun showError(message: String) {
        viewModel.setState { (this as State).copy(isLoading = false, toastMessage = ToastFactory.create(message, ToastType.ERROR)) }
    }

    private fun done(state: State.() -> State = { this }) {
        viewModel.setState { (this as State).copy(isLoading = false).state() }
    }

    private fun onReply(data: Any?) {
        val factor = viewModel.factor
        when (kind) {
            0 -> {
                val value = data as SelriMexResponse
                if (value.status != 0) return showError(value.persianMessage)
                done()
                SessionHolder.settings?.openUrl(value.bankUrl)
            }
            1 -> {
                val value = data as GetLockerResponse
                if (value.status != 0) return showError(value.persianMessage)
                factor.listLockers = GetLockerResult(
                    value.count,
                    ArrayList(value.lockers.map { LockerResult(it.address, it.description, it.id, it.lat, it.lockerId, it.lon) })
                )
                done()
                viewModel.navigationState.value = CheckoutSheet.Lockers
            }
            2 -> {
                val value = data as AddLockerToOrderResponse
                if (value.status != 0) return showError(value.persianMessage)
                done { copy(selectedLocker = factor.selectedLocker) }
            }
            3 -> {
                val value = data as RemoveLockerFromOrderResponse
                if (value.status != 0) return showError(value.persianMessage)
                factor.selectedLocker = null
                done { copy(selectedLocker = null) }
            }
            4 -> {
                val value = data as CalculateDiscountAmountResponse
                if (value.status != 0) return showError(value.persianMessage)
                factor.calculateDiscountAmountResult = CalculateDiscountAmountResult(value.discountValue)
                done()
            }
            5 -> {
                val value = data as PayOrderOnlineResponse
                if (value.status != 0) return showError(value.persianMessage)
                factor.payOrderOnlineResult = PayOrderOnlineResult(value.bankUrl)
                done()
            }
            else -> {
                val value = data as ConfirmOrderResponse
                if (value.status != 0) return showError(value.persianMessage)
                factor.confirmOrderResult = ConfirmOrderResult(value.orderNumber, value.pickupTime, value.serial)
                done()
            }
        }
    }
}
