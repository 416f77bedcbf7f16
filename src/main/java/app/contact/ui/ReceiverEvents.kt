package app.contact.ui

import contract.UiEffect
import contract.UiEvent

/** The receiver form's events that ContactFormViewModel.onEvent takes (besides SelectReceiver and the city choices). */
abstract class ContactEvent : UiEvent {
    /** The name and mobile fields are filled from the profile. */
    object Init : ContactEvent()

    /** The map's centre is taken as the receiver's point. */
    object ConfirmLocation : ContactEvent()

    /** The point changed: its address is asked for again. */
    object Reset : ContactEvent()

    /** The form is checked and its point submitted. */
    object Submit : ContactEvent()

    /** The screen opened: the destination cities are loaded. */
    object Reload : ContactEvent()

    /** The form is checked before the save-contact dialog opens. */
    object Back : ContactEvent()

    /** The form is saved as a contact under the typed name. */
    object Update : ContactEvent()
}

/** The receiver form's event base, as its event classes and the result mappers name it. */
typealias DestinationEvent = ContactEvent

/** Base of the receiver form's one-time effects (DestinationEffectHandler takes them). */
abstract class DestinationEffect : UiEffect

/** A request of this screen is running. */
object ShowLoading : DestinationEffect()

/** Nothing to do. */
object NoEffect : DestinationEffect()

/** The next step of the order: the parcel list. */
object ShowParcelList : DestinationEffect()

/** The address of the chosen point is being loaded. */
object StartAddressLoading : DestinationEffect()
