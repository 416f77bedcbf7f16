/*
 * A sealed set with one member, so a when over it needs only the Open branch.
 */
package supportpage

import contract.UiEvent

/** The parcel tracking page's (SupportScreen kind 5) events: Open is its "رهگیری" button (contact.ActionRunner kind 11). */
sealed interface SupportPageEvent : UiEvent {
    data object Open : SupportPageEvent
}
