/*
 * Supplies the signed-in home's bottom bar by overriding MainScreen's BottomBar. Home is always
 * shown as selected, and clicking it does nothing. The other four items are never selected, and
 * each click leaves the home: three go through NavigationAction codes and the account item goes
 * straight through Navigator. The order and account items carry badges that are read from shared
 * state each time the bar is composed.
 */
package app.home

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.NavigationAction
import app.complaint.SupportScreen
import app.estimate.ui.Navigator
import app.flow.GlobalState
import app.flow.MainScreen
import app.generated.resources.Res
import app.generated.resources.customer_icon
import app.generated.resources.ic_new_order
import app.generated.resources.ic_order
import app.session.SessionHolder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The signed-in home (the login and the registration open it): the home's sections, and below
 * them its bar, written from what the tree leaves unopened: a new order (NavigationAction 26), the
 * cost estimate (27), the order list (its modes above 28; the badge is the count of ongoing orders
 * that the home copies to GlobalState) and the account page (SupportScreen kind 7; marked while
 * messages are unread).
 */
class BottomNav : MainScreen() {

    @Composable
    override fun BottomBar() {
        NavigationBar {
            NavigationBarItem(true, {}, { Icon(Icons.Filled.Home, null) }, label = { Text("خانه") })
            NavigationBarItem(false, { NavigationAction(26).invoke() }, { BarIcon(Res.drawable.ic_new_order) }, label = { Text("ثبت سفارش") })
            NavigationBarItem(false, { NavigationAction(27).invoke() }, { Icon(Icons.Filled.Calculate, null) }, label = { Text("برآورد هزینه") })
            // ongoingCount is held as text, so a blank or non-numeric value gives 0 and hides the
            // badge. For example, "3" shows a badge reading 3, while "" or "x" shows none.
            val ongoing = GlobalState.ongoingCount.toIntOrNull() ?: 0
            NavigationBarItem(false, { NavigationAction(29).invoke() }, {
                BadgedBox({ if (ongoing > 0) Badge { Text("$ongoing") } }) { BarIcon(Res.drawable.ic_order) }
            }, label = { Text("وضعیت سفارش‌ها") })
            // The account item opens SupportScreen itself through Navigator instead of through a
            // NavigationAction code.
            NavigationBarItem(false, { Navigator.navigate(SupportScreen(7), false, 3) }, {
                // A Badge with no content draws a plain dot, so this item shows only whether the
                // count is above zero, not the count itself.
                BadgedBox({ if (SessionHolder.pageCountState.value > 0) Badge() }) { BarIcon(Res.drawable.customer_icon) }
            }, label = { Text("حساب کاربری") })
        }
    }

    /**
     * The three drawable icons share this helper, so they all render at 24 dp. The null content
     * description leaves the item's label to describe it.
     */
    @Composable
    private fun BarIcon(icon: DrawableResource) = Icon(painterResource(icon), null, Modifier.size(24.dp))
}
