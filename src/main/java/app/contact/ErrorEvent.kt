/*
 * Because the class is sealed, a when over these events can list all six objects without an else
 * branch.
 */
package app.contact

import contract.UiEvent

/**
 * Events of the second receiver's screen: the submit button, and saving the second receiver as one
 * contact type.
 */
sealed class ErrorEvent : UiEvent

object SubmitClicked : ErrorEvent()

object SaveMyself : ErrorEvent()

object SaveNeighbor : ErrorEvent()

object SaveFamily : ErrorEvent()

object SaveGuard : ErrorEvent()

object SaveStore : ErrorEvent()
