/*
 * Order-detail actions as extensions on the screen. Most push a screen through Navigator. Changing
 * the pickup time instead asks the view model to load the times and then opens a sheet.
 */
package app.feature.contacts

import app.checkout.AddressScreen
import app.complaint.SupportScreen
import app.contacts.TimeSlotContent
import app.locker.order.ChangeLockerScreen
import app.sheet.SuggestDialog
import app.estimate.ui.Navigator
import app.order2.ParcelResult
import app.order3.OrderListResult

// The order detail's click actions, written from OrderDetailScreen's calls. The complaint button
// opens the complaint form (SupportScreen's complaint kind) for the order, the pickup time button
// the sheet that changes it (TimeSlotContent kind 0), the change to a locker ChangeLockerScreen,
// the reorder the order again (AddressScreen(order)); the tree names no screen for the others (the
// locker's place, a parcel's detail, the sender's and receiver's details), so they do nothing yet.

/** The complaint button ("ثبت شکایت"): the complaint form, searching the order by its number. */
fun OrderDetailScreen.openOrderAction(order: OrderListResult) {
    // Called with the screen alone, so navigate's defaulted arguments apply.
    Navigator.navigate(SupportScreen(orderNumber = order.orderNumber))
}

/**
 * Each of these four takes its argument and has no body.
 */
fun OrderDetailScreen.showLockerLocation(lockerLocation: String) {}

fun OrderDetailScreen.openParcelDetail(parcel: ParcelResult) {}

fun OrderDetailScreen.showSenderDetails(order: OrderListResult) {}

fun OrderDetailScreen.showReceiverDetails(order: OrderListResult) {}

/** The pickup time button: loads the times on offer (ShowNothing) and shows the sheet that picks one. */
fun OrderDetailScreen.changePickupTime() {
    // Sent before the sheet shows. The sheet reads the times from the view model's state, so it
    // fills in once they arrive rather than needing them now.
    viewModel.onEvent(ShowNothing)
    // The sheet's content is a composable lambda (the Compose compiler makes it a ComposableLambda).
    SuggestDialog().apply { leadingIcon = TimeSlotContent(0, this@changePickupTime).content as Y.a_2 }.show()
}

/** The change-to-locker button ("تغییر مقصد به لاکر"): the screen of that title, for the order's track number. */
fun OrderDetailScreen.changeDestinationToLocker(order: OrderListResult) {
    // An order without a track number passes an empty string.
    Navigator.navigate(ChangeLockerScreen(order.trackNumber ?: ""))
}

/** "سفارش دوباره": the order again's invoice (AddressScreen(order), flow type 0) for the order. */
fun OrderDetailScreen.reorder(order: OrderListResult) {
    // Hands the whole order to AddressScreen, not just its id.
    Navigator.navigate(AddressScreen(order))
}
