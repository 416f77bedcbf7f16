/*
 * Declares the events and effects passed between the saved-addresses list, its view model and its
 * effect handler.
 */
package contacts

import contract.UiEffect
import contract.UiEvent

/** What the saved addresses list (ReturnCashScreen kind 1) asks its view model. */
sealed class ContactsEvent : UiEvent

/** What ContactsViewModel hands ContactsEffectHandler. */
sealed class ContactsEffect : UiEffect

/**
 * Loading effects carry no data, so a single object serves every use.
 */
object ShowLoading : ContactsEffect()

object HideLoading : ContactsEffect()

/** Asks the list to load again (ContactsEffectHandler sends ViewEffect.Refresh). */
object RefreshRequest : ContactsEffect()

sealed class ViewEffect : ContactsEvent() {
    /** Loads the contacts. */
    object Refresh : ViewEffect()
}
