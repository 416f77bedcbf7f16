/*
 * Keeps the register form's inputs as Compose mutable state, each starting empty or unchecked, and
 * starts registration when a Submit event arrives. The screen state begins with no error, no toast
 * and not loading.
 */
package app.register

import androidx.compose.runtime.mutableStateOf
import ui.components.StateStore
import contract.UiEvent
import app.session.SessionHolder
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.Password
import app.validation.input.PhoneNumber

class RegisterViewModel(
    val service: RegisterRequestHandler
) : StateStore() {

    val firstName = mutableStateOf(FirstName(""))
    val lastName = mutableStateOf(LastName(""))
    val phoneNumber = mutableStateOf(PhoneNumber(""))
    val password = mutableStateOf(Password(""))
    val referralCode = mutableStateOf("")
    val termsAccepted = mutableStateOf(false)

    override fun createInitialState() = RegisterState(null, null, false)

    /**
     * The event is cast to RegisterEvent, so any other UiEvent throws ClassCastException here;
     * Submit is the only case handled.
     */
    override fun onEvent(event: UiEvent) { when (event as RegisterEvent) {
        // register() runs in a coroutine through launch rather than blocking the event call.
        RegisterEvent.Submit -> launch { register() }
    } }

    override fun onStart() {
        // Runs on every start and logs that the register screen was shown.
        SessionHolder.settings?.reportEvent("Show Register Screen")
    }
}
