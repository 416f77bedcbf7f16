/*
 * Draws the account page's menu as a column of screen.ItemCard rows, each with an icon, a Persian
 * title and a click handler. The handlers are MenuAction or LogoutAction instances kept with
 * remember, so recomposition reuses them. The messages row reads SessionHolder.pageCountState on
 * each composition to decide its badge.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.complaint.SupportScreen
import app.generated.resources.Res
import app.generated.resources.card_image
import app.generated.resources.customer_badge
import app.generated.resources.customer_icon
import app.generated.resources.ic_chat
import app.generated.resources.ic_notification
import app.generated.resources.login_icon
import app.session.SessionHolder
import app.values.MenuAction

/**
 * The account page's menu, as ScreenContent kind 8 draws it: user information, bank information,
 * messages (marked while the unread count, the home's badge, is above 0), requests, customer club
 * (ClubAction, not in the tree: opens nothing) and exit, in the error colour.
 */
@Composable
fun AccountMenu(screen: SupportScreen) {
    Column {
        // remember keeps one MenuAction for this row across recompositions, so ItemCard gets the
        // same handler each time.
        screen.ItemCard(Res.drawable.customer_icon, "اطلاعات کاربری", onClick = remember { MenuAction(21) })
        screen.ItemCard(Res.drawable.card_image, "اطلاعات بانکی", onClick = remember { MenuAction(22) })
        // showBadge is worked out from the count on every composition: 1 or more shows the badge,
        // 0 shows none.
        screen.ItemCard(Res.drawable.ic_notification, "پیام\u200cها", showBadge = SessionHolder.pageCountState.value > 0, onClick = remember { MenuAction(23) })
        screen.ItemCard(Res.drawable.ic_chat, "درخواست\u200cها", onClick = remember { MenuAction(24) })
        // The trailing lambda is this row's click handler, and it is empty.
        screen.ItemCard(Res.drawable.customer_badge, "باشگاه مشتریان") {}
        // Read from the theme on each composition so it can key the remember below.
        val errorColor = MaterialTheme.colorScheme.error
        // remember is keyed on errorColor and screen, so a theme change or a different screen
        // builds a new LogoutAction.
        screen.ItemCard(Res.drawable.login_icon, "خروج", highlighted = true, onClick = remember(errorColor, screen) { LogoutAction(errorColor, screen) })
    }
}
