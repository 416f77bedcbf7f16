package app.contact2

/** A request of the form is on its way. */
object ShowLoading : MapEvent()

/** Nothing to change (a failed address description). */
object Idle : MapEvent()
