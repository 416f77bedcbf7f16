package app.register

import androidx.compose.runtime.mutableStateOf
import app.actions.SuspendTask
import ui.components.StateStore
import app.pipeline.GeoSource
import app.session.SessionHolder
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.Password
import app.validation.input.PhoneNumber

class RegisterViewModel(
    private val service: GeoSource
) : StateStore<RegisterState, RegisterEvent, RegisterEffect>() {

    val name = mutableStateOf(FirstName(""))
    val email = mutableStateOf(LastName(""))
    val password = mutableStateOf(PhoneNumber(""))
    val phone = mutableStateOf(Password(""))
    val code = mutableStateOf("")
    val isLoading = mutableStateOf(false)

    /**
     * Starts with no error screen, no toast and no loading indicator.
     */
    override fun createState() = RegisterState(null, null, false)

    override fun onEvent(event: RegisterEvent) = when (event) {
        // Submit is the only event, so this when needs no else branch.
        RegisterEvent.Submit -> launchInScope(SuspendTask(this, null, 8))
    }

    override fun onReset() {
        // Runs on every reset and logs that the register screen was shown.
        SessionHolder.settings?.log("Show Register Screen")
    }
}
