/*
 * Closes the order filter form and returns its result to the previous screen, building a filter
 * only for kind 0.
 */
package app.citysearch.state

import app.checkout.AddressScreen
import app.estimate.ui.Navigator
import app.order.filter.FilterOrderListData
import ui.components.NavigationHost

/**
 * The order filter's bar (AddressScreen flow type 4): kind 0 applies the form's filter, any other
 * kind removes the filters; either way the form closes and the order list gets the answer
 * (OrdersViewModel.onUpdatedData: the filter, or nothing to clear it).
 */
class StateSearchAction(private val screen: AddressScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val form = screen.getCouponModel()
        // Every field is copied as it stands, so an empty field goes into the filter as an empty
        // string.
        val filter = if (kind != 0) null else FilterOrderListData(
            destinationCityId = form.destinationCityId.value,
            originCityId = form.originCityId.value,
            orderNumber = form.trackingCode.value,
            registerDate = form.registrationDate.value,
            senderName = form.senderName.value,
            receiverName = form.receiverName.value,
            fromDate = form.registrationDateFrom.value,
            toDate = form.registrationDateTo.value,
        )
        // With no current navigation host, nothing happens and the form stays open.
        NavigationHost.current.value?.let { Navigator.popBack(0, filter, it) }
    }
}
