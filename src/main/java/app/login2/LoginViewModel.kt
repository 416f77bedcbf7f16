/*
 * Hosts the login screen. It resolves a `LoginViewModel2` and a `LoginReducer` through Koin on
 * first use and exposes the reducer as both effect handler and reducer. It renders state by
 * placing the outer `LoginContent` layout inside a gradient container.
 */
package app.login2

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import ui.components.EffectHandler
import contract.ScreenState
import app.estimate.ui.BaseEstimateScreen
import app.ui.launch.UIGradientLuanch
import app.ui.screen.StateHolder
import app.ui.screen.StateContent
import androidx.compose.foundation.layout.e
import org.koin.core.component.get

class LoginViewModel : BaseEstimateScreen(), StateHolder<State> {
    /**
     * `SYNCHRONIZED` makes the lookup run once, even if several threads read the property first.
     */
    private val loginViewModel: LoginViewModel2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    private val loginReducer: LoginReducer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override val effectHandler: EffectHandler get() = loginReducer

    @Composable
    override fun Content(state: ScreenState) = StateContent(state)

    @Composable
    override fun renderState(state: State) {
        // `remember` keeps both requesters across recompositions, so `LoginContent`'s focus
        // handlers keep pointing at the same fields.
        val phoneFocusRequester = remember { FocusRequester() }
        val passwordFocusRequester = remember { FocusRequester() }
        UIGradientLuanch(c_2.e(Modifier, screenSize, Float.NaN)) {
            LoginContent(this@LoginViewModel, phoneFocusRequester, passwordFocusRequester, 1)(this)
        }
    }

    override fun getReducer(): EffectHandler = loginReducer

    override val viewModel: LoginViewModel2 get() = loginViewModel
}
