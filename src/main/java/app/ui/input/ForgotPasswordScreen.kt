/*
 * Plugs the forgotten-password phone step into the screen base class. A view model and an effect
 * handler are fetched from Koin once and kept for the screen's life, and the base reads them
 * through viewModel, effectHandler and getReducer. renderState draws the phone card inside the
 * gradient frame.
 */
package app.ui.input

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseEstimateScreen
import app.forgetpassword.ForgetPasswordEffectHandler
import app.ui.launch.UIGradientLuanch
import app.ui.screen.StateContent
import app.ui.screen.StateHolder
import contract.ScreenState
import contract.UiEvent
import org.koin.core.component.get
import ui.components.EffectHandler

/**
 * The forgotten password's first step (the login's "فراموشی رمز عبور" opens it):
 * PhoneVerificationCard's form for the mobile, run by ForgotPasswordViewModel.
 */
class ForgotPasswordScreen : BaseEstimateScreen(), StateHolder<ScreenState> {
    /** Both resolved through Koin on first use. */
    private val forgotViewModel: ForgotPasswordViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * SYNCHRONIZED makes the first access, from any thread, create the single instance that all
     * later getters share.
     */
    private val handler: ForgetPasswordEffectHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override val viewModel: ForgotPasswordViewModel get() = forgotViewModel

    override val effectHandler: EffectHandler get() = handler

    /**
     * getReducer and effectHandler hand back the same handler instance.
     */
    override fun getReducer(): EffectHandler = handler

    /** The card's events, to the view model. */
    val onEvent: (UiEvent) -> Unit = { forgotViewModel.onEvent(it) }

    @Composable
    override fun Content(state: ScreenState) = StateContent(state)

    @Composable
    override fun renderState(state: ScreenState) {
        // remember keeps one FocusRequester across recompositions, so the card's focus target is
        // not replaced on every state change.
        val focusRequester = remember { FocusRequester() }
        // The minimum height is screenSize read as dp, and the frame scrolls when the card needs
        // more room.
        UIGradientLuanch(Modifier.heightIn(min = screenSize.dp)) {
            PhoneVerificationCard(this@ForgotPasswordScreen, focusRequester, 1).invoke(this, currentComposer, 0)
        }
    }
}
