package app.contact4

/** The sender form's events that ContactViewModel.onEvent takes, besides SelectSender and SelectOriginCity. */

/** The collection areas are loaded (after the contacts). */
object ShowMapRequest : ReducerAction()

/** The user's contacts are loaded (after the origin cities). */
object LocationRequested : ReducerAction()

/** The map's centre is taken as the sender's point. */
object ConfirmLocation : ReducerAction()

/** The point was chosen: its address is asked for and checked. */
object ScreenClosed : ReducerAction()

/** The name and mobile fields are filled from the profile. */
object OriginSelected : ReducerAction()

/** The form is checked and its point submitted. */
object SaveRequested : ReducerAction()

/** The screen opened: the origin cities are loaded. */
object DialogOpened : ReducerAction()

/** The form is checked before the save-contact dialog opens. */
object FetchRequested : ReducerAction()

/** The form is saved as a contact. */
object OrderEvent : ReducerAction()

/** A request of this screen is running. */
object ShowLoading : SideEffect()

/** A request of this screen ended. */
object HideLoadingEffect : SideEffect()

/** The next step of the order: the receiver's form. */
object NavigateToAddress : SideEffect()

/** The address of the chosen point is being loaded. */
object ViewEffect : SideEffect()
