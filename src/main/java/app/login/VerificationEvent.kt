package app.login

import contract.UiEffect
import contract.UiEvent

/** What the forgotten password's code step hands its effect handler (ViewEffect). */
sealed class VerificationEvent : UiEffect

/** The card's submit: checks the typed code with the server. */
object SubmitAction : UiEvent
