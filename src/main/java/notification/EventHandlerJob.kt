/*
 * Runs one screen event as a suspending job launched by ScreenViewModel. For a tab selection it
 * stores the tab in the view model's selectedType, picks a repository flow by tab title and
 * collects it into a NotificationsCollector. For any other kind it calls markAsRead and collects
 * the result through a ResultBridge.
 */
package notification

import app.callbacks.NotificationsCollector
import app.flow.collectWith
import app.flow.ext.collectEach
import app.ui.bridge.ResultBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.http.request.Resource

class EventHandlerJob(
    private val owner: ScreenViewModel,
    private val event: ViewEffect,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // kind 0 loads the list for the selected tab, any other kind marks a notification as read
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The cast requires kind 0 to come with an ItemSelected event; any other event
                // type throws ClassCastException.
                val selected = (event as ItemSelected).tabSelectedTitle
                // The tab is stored before loading so that onUpdatedData can later reload the same
                // tab.
                owner.selectedType.value = selected
                // Titles are compared as exact strings. The first title and any unmatched title
                // both load through createRequest.
                val source = when (selected) {
                    "همه" -> {
                        // The result of createRequest is cast to Flow<Resource> without a check.
                        owner.authRepository.createRequest() as Flow<Resource>
                    }

                    "پیام‌ها" -> {
                        owner.searchRepository.getMessages()
                    }

                    "تخفیف‌ها" -> {
                        owner.historyRepository.getDiscounts()
                    }

                    else -> {
                        owner.authRepository.createRequest() as Flow<Resource>
                    }
                }
                source.collectEach(NotificationsCollector(owner, null, 13))
            }

            else -> {
                // Any kind other than 0 must come with a ReadNotification, or this cast throws.
                val notification = (event as ReadNotification).readItem
                owner.lookupRepository.markAsRead(notification.id, notification.readType)
                    .collectWith(ResultBridge(2, null, 3))
            }
        }
    }
}
