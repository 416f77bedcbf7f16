package app.actions2

/** The events of the change-destination view model (BaseEventListener, the package's event base). */
typealias MutableEvent = BaseEventListener

/** The screen opened: the order named by searchText is asked for. */
object InitEvent : BaseEventListener()

/** A point was picked on the map: its description is asked for. */
object DestinationTypedEvent : BaseEventListener()

/** The new destination is sent for the order. */
object OriginSubmitEvent : BaseEventListener()

/** A request is running. */
object LoadingEffect : BaseDialogHandler()

/** Nothing to do. */
object NoOpEffect : BaseDialogHandler()
