package app.contact3

import contract.UiEvent

/** The events of the contact's address form (SelectCity, SettingContact). */
sealed class Event : UiEvent
