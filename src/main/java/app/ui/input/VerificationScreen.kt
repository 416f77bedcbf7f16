/*
 * Hosts the code-entry step for one mobile. It fetches a VerificationViewModel from Koin, fills in
 * the mobile and password before anything else reads it, and exposes it to the base screen and the
 * card. The card's events go straight to that view model, and renderState draws the launch content
 * inside the gradient frame.
 */
package app.ui.input

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseEstimateScreen
import app.ui.launch.UIGradientLuanch
import app.ui.screen.StateContent
import app.ui.screen.StateHolder
import contract.ScreenState
import org.koin.core.component.get
import ui.components.EffectHandler
import verification.VerificationEffectHandler
import verification.VerificationEvent
import verification.VerificationLaunchContent
import verification.VerificationState
import verification.VerificationViewModel

/**
 * The verification-code screen for the mobile a code was sent to (after registration, with the
 * password it was registered with, or after a one-time-code request).
 */
class VerificationScreen(val phoneNumber: String, val password: String = "") : BaseEstimateScreen(), StateHolder<VerificationState> {
    /** Resolved through Koin on first use, given the mobile and the password. */
    private val verificationViewModel: VerificationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Because the fields are set inside the lazy block, every reader, credentialsState
        // included, gets a view model that already holds them. An empty password is passed on as
        // it is.
        get<VerificationViewModel>().also {
            it.cellNumber = phoneNumber
            it.password = password
        }
    }

    private val verificationEffectHandler: VerificationEffectHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    /**
     * viewModel and credentialsState return the same instance.
     */
    override val viewModel: VerificationViewModel get() = verificationViewModel

    override val effectHandler: EffectHandler get() = verificationEffectHandler

    override fun getReducer(): EffectHandler = verificationEffectHandler

    /** The mobile and the typed code, which the card shows. */
    val credentialsState: VerificationViewModel get() = verificationViewModel

    /** Sends an event of the card to the view model. */
    val onDone: (VerificationEvent) -> Unit = { verificationViewModel.onEvent(it) }

    @Composable
    override fun Content(state: ScreenState) = StateContent(state)

    @Composable
    override fun renderState(state: VerificationState) {
        // The minimum height is screenSize read as dp; the frame scrolls when the content is
        // taller.
        UIGradientLuanch(Modifier.heightIn(min = screenSize.dp)) {
            VerificationLaunchContent(this@VerificationScreen)
        }
    }
}
