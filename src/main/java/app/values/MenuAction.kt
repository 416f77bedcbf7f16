/*
 * Maps a menu row's kind to one navigation call: 21 to 24 each open one screen, and any other kind
 * does nothing. The bank and support screens pass false and 3 as Navigator's extra arguments; the
 * other two screens use its defaults.
 */
package app.values

import app.checkout.AddressScreen
import app.estimate.ui.Navigator

/**
 * The account menu's rows (ScreenContent kind 8): 21 the user's information (AddressScreen flow
 * type 9, titled so), 22 the bank information (OrderScreen kind 3, as NavigationAction mode 6
 * opens it), 23 the messages (the notifications list), 24 the requests ("درخواست‌ها": the new-ticket
 * form, SupportScreen kind 8, whose "درخواست های من" opens the account's tickets).
 */
class MenuAction(val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> Navigator.navigate(AddressScreen(9))
            22 -> Navigator.navigate(app.order.OrderScreen(3), false, 3)
            23 -> Navigator.navigate(notification.NotificationsScreen())
            24 -> Navigator.navigate(app.complaint.SupportScreen(8), false, 3)
            else -> Unit
        }
    }
}
