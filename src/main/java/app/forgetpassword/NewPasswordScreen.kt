/*
 * Draws the last recovery step: a heading, one password field and a submit button in a rounded
 * card under the launch header. The field reads and writes the view model's password state
 * directly. Both the keyboard action and the button send SubmitNewPassword, so the same typed
 * value is validated and submitted either way. Effects from the view model go to the
 * ForgetPasswordEffectHandler, which the screen exposes both as its effect handler and as its
 * reducer.
 */
package app.forgetpassword

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType
import app.estimate.ui.BaseEstimateScreen
import app.forgetpassword.model.ForgetPasswordVerificationResetModel
import app.ui.components.PrimaryButton
import app.ui.components.UIRoundedCard
import app.ui.input.textField
import app.ui.launch.LaunchHeader
import app.ui.launch.UIGradientLuanch
import app.ui.screen.StateContent
import app.ui.screen.StateHolder
import app.validation.input.Password
import contract.ScreenState
import org.koin.core.component.get
import ui.components.EffectHandler

/**
 * The forgotten password's last step (the tree has no card for it): the new password for the
 * mobile and code the code step accepted ([model]), sent with the reset's [token].
 */
class NewPasswordScreen(val model: ForgetPasswordVerificationResetModel, val token: String) :
    BaseEstimateScreen(), StateHolder<ScreenState> {
    /**
     * Koin supplies the view model, and model and token are copied in before it is first used.
     * This order matters because confirm reads the lateinit model. SYNCHRONIZED makes sure only
     * one instance is built.
     */
    private val passwordViewModel: NewPasswordViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NewPasswordViewModel>().also { it.model = model; it.token = token }
    }

    private val handler: ForgetPasswordEffectHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override val viewModel: NewPasswordViewModel get() = passwordViewModel

    override val effectHandler: EffectHandler get() = handler

    override fun getReducer(): EffectHandler = handler

    @Composable
    override fun Content(state: ScreenState) = StateContent(state)

    @Composable
    override fun renderState(state: ScreenState) {
        // The gradient is at least screenSize dp tall, so it still fills its area when the card is
        // short.
        UIGradientLuanch(Modifier.heightIn(min = screenSize.dp)) {
            LaunchHeader(null)
            UIRoundedCard {
                Text("فراموشی رمز عبور", style = MaterialTheme.typography.headlineLarge)
                // The keyboard action and the button share one lambda, so both submit the same
                // way.
                val submit = { passwordViewModel.onEvent(SubmitNewPassword) }
                textField(
                    value = passwordViewModel.password.value,
                    text = passwordViewModel.password.value.password,
                    fieldType = FieldType.PASSWORD,
                    keyboardActions = KeyboardActions(onAny = { submit() }),
                    onValueChange = { passwordViewModel.password.value = Password(it) },
                )
                PrimaryButton(text = "ثبت رمز عبور جدید", onClick = submit)
            }
        }
    }
}
