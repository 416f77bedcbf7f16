package app.values

import app.checkout.AddressScreen
import app.estimate.ui.Navigator

/**
 * The account menu's rows (ScreenContent kind 8): 21 the user's information (AddressScreen flow
 * type 9, titled so), 23 the messages (the notifications list). 22 (bank information) and 24
 * (requests) name screens the tree does not hold, so they open nothing.
 */
class MenuAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> Navigator.navigate(AddressScreen(9))
            23 -> Navigator.navigate(notification.NotificationsScreen())
            else -> Unit
        }
    }
}
