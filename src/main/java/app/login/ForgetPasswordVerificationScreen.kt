/*
 * Hosts the code-entry step of a password reset as a BaseScreen. It gets its view model lazily
 * from Koin and hands it the phone number, then draws whatever VerificationState the store
 * currently holds. Events from the card reach the view model through onSubmit, and ViewEffect is
 * returned as the screen's effect handler.
 */
package app.login

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseScreen
import app.ui.launch.UIGradientLuanch
import app.ui.screen.StateContent
import app.ui.screen.StateHolder
import contract.UiEvent
import org.koin.core.component.get
import ui.components.EffectHandler

/**
 * The forgotten password's code step for the mobile the code was sent to: VerificationContent's
 * card, run by ForgetPasswordVerificationViewModel; the card collects the effects itself
 * (CollectEffects with ViewEffect), so the screen only draws the state.
 */
class ForgetPasswordVerificationScreen(val phoneNumber: String) : BaseScreen(), StateHolder<VerificationState> {
    /** Resolved through Koin on first use, given the mobile. */
    private val verificationViewModel: ForgetPasswordVerificationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The number is set on the view model right after it is resolved, before any submit can
        // read it in checkCode; through the lazy, this runs once per screen instance.
        get<ForgetPasswordVerificationViewModel>().also { it.phoneNumber = phoneNumber }
    }

    /**
     * viewModel and getPhoneNumberState return the same lazy instance, so whichever runs first
     * does the Koin lookup.
     */
    override val viewModel: ForgetPasswordVerificationViewModel get() = verificationViewModel

    override fun getReducer(): EffectHandler = ViewEffect

    /** The mobile and the typed code, which the card shows and edits. */
    fun getPhoneNumberState(): ForgetPasswordVerificationViewModel = verificationViewModel

    /** Sends an event of the card to the view model. */
    val onSubmit: (UiEvent) -> Unit = { verificationViewModel.onEvent(it) }

    override fun onStart() = verificationViewModel.onStart()

    /**
     * Collecting currentState makes Content recompose whenever the store publishes a new state.
     */
    @Composable
    override fun Content() = StateContent(verificationViewModel.currentState.collectAsState().value)

    @Composable
    override fun renderState(state: VerificationState) {
        // remember keeps one FocusRequester across recompositions, so the card's focus target
        // stays the same object.
        val focusRequester = remember { FocusRequester() }
        UIGradientLuanch(Modifier.heightIn(min = screenSize.dp)) {
            VerificationContent(this@ForgetPasswordVerificationScreen, focusRequester, 1).invoke(this, currentComposer, 0)
        }
    }
}
