/*
 * Drives the notifications screen from events passed to onEvent. Tab selections and read requests
 * are launched as EventHandlerJob coroutines, which call back into the repositories and
 * selectedType held here. A loaded item is copied into the NotificationsState, and an unread one
 * triggers a follow-up ReadNotification event. onUpdatedData re-sends the current tab so the list
 * reloads.
 */
package notification

import androidx.compose.runtime.mutableStateOf
import app.pipeline.NotificationsRequestBuilder as EmptyRequestBuilder
import app.pipeline.EventSource
import app.pipeline.ShopSource
import app.pipeline.StatusSource
import ui.components.StateStore
import contract.ScreenState
import contract.UiEvent

class ScreenViewModel(
    val authRepository: EmptyRequestBuilder,
    val searchRepository: ShopSource,
    val historyRepository: EventSource,
    val lookupRepository: StatusSource
) : StateStore() {

    val loadingFlag = mutableStateOf(false)
    /**
     * The default title matches the first branch in EventHandlerJob, so the first load uses
     * createRequest.
     */
    val selectedType = mutableStateOf("همه")

    override fun onEvent(event: UiEvent) {
        // Every incoming UiEvent is cast to ViewEffect, and events of any other type throw.
        when (val unwrapped = event as ViewEffect) {
            is ItemSelected -> launch(
                EventHandlerJob(
                    this,
                    unwrapped,
                    0
                )
            )
            is ReadNotification -> launch(EventHandlerJob(this, unwrapped, 1))
            is NotificationItemLoaded -> {
                // Shadows the inherited currentState with a snapshot cast to NotificationsState,
                // which setState then copies with the new item.
                val currentState = currentState.value as NotificationsState
                setState { currentState.copy(
                    notificationItem = unwrapped.a
                ) }
                // The read flag is compared to the string "0". A null item fails the comparison
                // and sends nothing.
                if (unwrapped.a?.read == "0") {
                    sendEvent(ReadNotification(unwrapped.a!!))
                }
            }
        }
    }

    override fun onUpdatedData(updatedData: List<*>) {
        // Reloads whichever tab was last selected, starting from the default title.
        sendEvent(ItemSelected(selectedType.value))
    }

    /**
     * The screen starts loading, with no list, item, error or toast.
     */
    override fun createInitialState(): ScreenState {
        return NotificationsState(
            errorScreen = null,
            isLoading = true,
            listNotifications = null,
            notificationItem = null,
            toastMessage = null
        )
    }
}
