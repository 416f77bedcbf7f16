package app.contacts

// What the order detail's view model shows in its content slot (ScreenViewModel.contentState).

/** The contacts (the slot's first content). */
object ContactsState

/** The available pickup times, once loaded (ScreenViewModel.pendingSource). */
object PickupTimesLoaded
