/*
 * Hosts the registration form: the view model and state handler come lazily from Koin, the form's
 * events either clear focus or go to the view model, and renderState builds five focus requesters
 * and lays the form out on a gradient background.
 */
package app.register

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseEstimateScreen
import app.ui.launch.UIGradientLuanch
import app.ui.screen.StateContent
import app.ui.screen.StateHolder
import contract.ScreenState
import contract.UiEvent
import org.koin.core.component.get
import ui.components.EffectHandler

/**
 * The registration screen (the login's "create account" button opens it): RegisterScreenContent's
 * form, run by RegisterViewModel (the fields it writes, as verificationStore) and
 * RegisterStateHandler, which moves on to the verification code.
 */
class RegisterScreen : BaseEstimateScreen(), StateHolder<ScreenState> {
    /** Both resolved through Koin on first use. */
    private val registerViewModel: RegisterViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    private val registerStateHandler: RegisterStateHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override val viewModel: RegisterViewModel get() = registerViewModel

    /**
     * effectHandler and getReducer return the same RegisterStateHandler, so both paths reach one
     * handler.
     */
    override val effectHandler: EffectHandler get() = registerStateHandler

    override fun getReducer(): EffectHandler = registerStateHandler

    /** The form's fields, which RegisterScreenContent shows and RegisterFieldHandler writes. */
    val verificationStore: RegisterViewModel get() = registerViewModel

    /**
     * renderState captures this from composition; until the first render it is null and ClearFocus
     * does nothing.
     */
    private var focusManager: FocusManager? = null

    /** The form's events: ViewEffect.ClearFocus closes the keyboard, the others go to the view model. */
    val onEvent: (UiEvent) -> Unit = { if (it === ViewEffect.ClearFocus) focusManager?.clearFocus() else registerViewModel.onEvent(it) }

    @Composable
    override fun Content(state: ScreenState) = StateContent(state)

    @Composable
    override fun renderState(state: ScreenState) {
        // Refreshed on every composition, so onEvent always clears focus through the current focus
        // manager.
        focusManager = LocalFocusManager.current
        // remember keeps the five requesters across recompositions, so the fields hold the same
        // requesters from one pass to the next.
        val firstNameFocus = remember { FocusRequester() }
        val lastNameFocus = remember { FocusRequester() }
        val mobileFocus = remember { FocusRequester() }
        val passwordFocus = remember { FocusRequester() }
        val confirmFocus = remember { FocusRequester() }
        // The minimum height of screenSize dp makes the gradient cover at least that much, even
        // when the form is shorter.
        UIGradientLuanch(Modifier.heightIn(min = screenSize.dp)) {
            // Index 1 lays out the header and card, which hold the index-0 form.
            with(RegisterScreenContent(1, this@RegisterScreen, firstNameFocus, lastNameFocus, mobileFocus, passwordFocus, confirmFocus)) { Content() }
        }
    }
}
