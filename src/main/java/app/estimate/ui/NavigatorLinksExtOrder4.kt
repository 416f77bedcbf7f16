/*
 * Two companion shortcuts that push a fixed screen through Navigator.navigate, each with its own
 * home-screen flag and tab id.
 */
package app.estimate.ui

import app.checkout.AddressScreen
import app.order.state.OrdersScreen

/** Opens the order list, as the home's orders link does (NavigationAction). */
fun Navigator.Companion.openOrderList() {
    Navigator.navigate(OrdersScreen(), false, 3)
}

/** Starts a new order at its first step, as the home's new-order link does (NavigationAction mode 4). */
fun Navigator.Companion.startNewOrder() {
    // The second argument is true here and false for the order list, and the tab id is 2 rather
    // than 3.
    Navigator.navigate(AddressScreen(12), true, 2)
}
