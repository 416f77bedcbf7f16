package app.complaint

import contract.UiEvent

/** What the complaint screen asks of ComplaintViewModel. */
sealed class ComplaintEvent : UiEvent

/** Load the complaint reasons (again). */
object SelectSomething : ComplaintEvent()

/** Check the chosen reasons and send the complaint. */
object SelectNext : ComplaintEvent()

/** Look up the order for the typed query. */
object NavigateNext : ComplaintEvent()

/** Show the found order's details. */
object ShowOrderDetails : ComplaintEvent()
