package app.values

import app.checkout.AddressScreen
import app.estimate.ui.Navigator

/**
 * The account menu's rows (ScreenContent kind 8): 21 the user's information (AddressScreen flow
 * type 9, titled so). 23 (messages: notification.NotificationsScreen, not in the build yet),
 * 22 (bank information) and 24 (requests, screens the tree does not hold) open nothing.
 */
class MenuAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> Navigator.navigate(AddressScreen(9))
            else -> Unit
        }
    }
}
