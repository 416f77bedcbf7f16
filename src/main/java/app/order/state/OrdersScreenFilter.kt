/*
 * Shows the filter form, seeded with the orders view model's current filter and step.
 */
package app.order.state

import app.checkout.AddressScreen
import app.estimate.ui.ServiceListScreen

/** Opens the filter form with the filter applied; the parcel tabs (2 and 3) get its restricted form. */
fun OrdersScreen.openFilter() {
    ServiceListScreen.show(AddressScreen(viewModel().filter, viewModel().currentStep))
}
