package notification

import contract.UiEvent

/** What the notifications list asks of its view model (GetNotifications, ReadNotification). */
sealed class ViewEffect : UiEvent
