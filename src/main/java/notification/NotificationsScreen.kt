/*
 * Shows the notifications page as a list built on ServiceListScreen: items() turns the state's
 * announcements into rows, Item draws each row, and TopContent draws tabs above them. Row clicks
 * and tab choices only send events to a ScreenViewModel taken from Koin's global container.
 * NotificationsReducer, exposed as effectHandler, turns the resulting effects into new
 * NotificationsState values. The view model and the reducer are each created lazily, once per
 * screen instance, and handed to the base class through viewModel and effectHandler.
 */
package notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.ic_announcement
import app.generated.resources.ic_notification
import app.parcel.GetNotificationsResultItem
import app.screen.Screen
import org.jetbrains.compose.resources.painterResource
import ui.banner.showBanner
import ui.common.AppThemeBordered
import app.ui.common.Gap as Space
import app.estimate.ui.ServiceListScreen
import app.ui.tiles.NotificationDot as BadgeDot
import org.koin.core.context.GlobalContext
import ui.helpers.showTopBar

//This is the page of the list of Notifications

class NotificationsScreen : ServiceListScreen<NotificationsState>(), Screen {  //its a page with ServiceList
    /**
     * Resolved from Koin's global container on first access, so Koin must be started before
     * anything reads this field or viewModel; SYNCHRONIZED makes the lookup run once even if two
     * threads touch it first at the same time.
     */
    val stateHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get<ScreenViewModel>() }
    /**
     * One reducer per screen instance, returned by every read of effectHandler.
     */
    val reducerHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotificationsReducer() }
    override val viewModel get() = stateHolder
    override val effectHandler get() = reducerHolder
    override fun canLoadMore() = true

    @Composable
    override fun Item(state: NotificationsState, index: Int, item: Any) {
        // Only the first row gets a 6 gap above it, which separates the list from TopContent.
        if (index == 0) Space(6)
        // The cast relies on items() supplying announcements; an element of any other type throws
        // ClassCastException.
        val notificationItem = item as GetNotificationsResultItem
        if (stateHolder.loadingFlag.value) showBanner(this, state)
        // Only read == "1" gets the plain surface, and "0" or any other value gets surfaceTint;
        // for example, a row with read "2" is tinted but, by the checks below, shows no dot and a
        // normal-weight title.
        val backgroundColor = if (notificationItem.read == "1")
            MaterialTheme.colorScheme.surface
        else
            MaterialTheme.colorScheme.surfaceTint
     /*   each row shows an icon with an unread dot, the subject, a title and a text,
      and a click on it reads this notification*/
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (!state.isLoading) stateHolder.sendEvent(ReadNotification(notificationItem))
                    }
                )
        ) {
            Spacer(Modifier.size(16.dp))
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                Box {
                    // Uses ic_announcement only when readType is exactly "ANCMNT"; every other
                    // value falls back to ic_notification.
                    Icon(
                        painter = painterResource(
                            if (notificationItem.readType == "ANCMNT") Res.drawable.ic_announcement
                            else Res.drawable.ic_notification
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onTertiaryContainer
                    )
                    // The dot is layered over the icon inside the Box and drawn only for read ==
                    // "0", matching the bold title beside it.
                    if (notificationItem.read == "0") BadgeDot(Modifier)
                }
                Space(8)
                Text(
                    notificationItem.title,
                    fontWeight = if (notificationItem.read == "0") FontWeight.Bold else FontWeight.Normal
                )
            }
            Row(modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp).fillMaxWidth()) {
                // Indents by 32 dp, the 24 dp icon width plus the 8 passed to Space above.
                Spacer(Modifier.width(32.dp))
                // Both texts take weight 1f, so they split the remaining width equally; this one
                // is cut to a single line with an ellipsis.
                Text(
                    notificationItem.title, Modifier.weight(1f), MaterialTheme.colorScheme.onPrimary,
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
                Space(16)
                // Aligned to the end with no line limit, so long text wraps inside its half of the
                // row.
                Text(
                    notificationItem.text, Modifier.weight(1f), MaterialTheme.colorScheme.onTertiaryContainer,
                    textAlign = TextAlign.End
                )
            }
            Spacer(Modifier.size(16.dp))
            // The divider is inset 16 dp on each side, matching the row content padding.
            HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        }
    }

    @Composable
    fun ApplyTheme() {
        AppThemeBordered()
    }

    /**
     * Builds a new list on every call; a null listNotifications or null announcements both give an
     * empty list, so no rows show before the first SuccessGetNotifications is stored.
     */
    override fun items(state: NotificationsState): MutableList<Any> {
        val results = state.listNotifications?.announcements
        if (results != null) return results.toMutableList<Any>()
        return mutableListOf()   //the list of the notifications from the state, empty while there is none
    }

    @Composable
    override fun TopContent(state: NotificationsState) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                // Three tab labels, in the order showTopBar shows them, with the current choice
                // read from selectedType.
                val notificationsTitle = listOf("همه", "پیام\u200cها", "تخفیف\u200cها") //tab layout
                // Choosing a tab sends GetNotifications with the value showTopBar passes back,
                // which becomes its tabSelectedTitle.
                showTopBar(
                    notificationsTitle,
                    stateHolder.selectedType.value,
                    { stateHolder.sendEvent(GetNotifications(it)) }
                )
            }
            Spacer(Modifier.size(6.dp))
        }
    }

    override val title get() = "پیام\u200cها"  //title of the page and showing on top of the page
}
