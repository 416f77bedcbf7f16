/*
 * Builds the login form as a composable, where `kind` chooses between the inner form and an outer
 * layout that centres a header above a rounded card holding that form. The outer branch draws the
 * inner one by creating a second `LoginContent` with kind 0 and the same view model and focus
 * requesters, so both levels share focus state. Field values are read from the view model's
 * `userState` and `passwordState` and written back through `FieldActionHandler`. Buttons hand
 * their clicks to `ButtonActionHandler` or `NavigationAction` objects.
 */
package app.login2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.checkout.ui.FieldType
import app.generated.resources.Res
import app.generated.resources.login_icon
import app.navigation.NavigationAction
import app.ui.base.PlainTextButton
import app.ui.base.SecondaryButton
import app.ui.components.CardHeader
import app.ui.components.PrimaryButton
import app.ui.components.UIRoundedCard
import app.ui.input.textField
import app.ui.launch.LaunchHeader
import app.ui.common.VerticalSpacer
import app.verification.FocusRequestAction
import org.jetbrains.compose.resources.painterResource

// kind 0: the fields and buttons inside the card; other kinds: the card between two flexible spacers
class LoginContent(
    private val viewModel: LoginViewModel,
    private val phoneFocusRequester: FocusRequester,
    private val passwordFocusRequester: FocusRequester,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                CardHeader()

                // The keyless `remember` builds the `FocusRequestAction` once for this call site
                // and keeps it across recompositions. `remember(viewModel)` rebuilds the change
                // handler only when a different view model is passed. Input length is capped by
                // passing 11 as `maxLength`.
                textField(
                    value = viewModel.viewModel.userState.value,
                    modifier = Modifier.focusRequester(phoneFocusRequester).testTag("LOGIN_MOBILE_TEXTFIELD"),
                    text = viewModel.viewModel.userState.value.phoneNumber,
                    fieldType = FieldType.PHONE_NUMBER,
                    keyboardActions = KeyboardActions(onAny = remember { FocusRequestAction(passwordFocusRequester, 3) }),
                    maxLength = 11,
                    imeAction = ImeAction.Next,
                    onValueChange = remember(viewModel) { FieldActionHandler(viewModel, 0) },
                )

                // This field's `focusRequester` is the one the phone field's keyboard action is
                // built with. Any IME action here runs `FieldActionHandler` kind 1, which sends
                // `LoginClickedEvent`, and typing runs kind 2, the `Password` branch.
                textField(
                    value = viewModel.viewModel.passwordState.value,
                    modifier = Modifier.testTag("LOGIN_PASSWORD_TEXTFIELD").focusRequester(passwordFocusRequester),
                    text = viewModel.viewModel.passwordState.value.password,
                    fieldType = FieldType.PASSWORD,
                    keyboardActions = KeyboardActions(onAny = remember(viewModel) { FieldActionHandler(viewModel, 1) }),
                    imeAction = ImeAction.Done,
                    onValueChange = remember(viewModel) { FieldActionHandler(viewModel, 2) },
                )

                // The click goes to `ButtonActionHandler` kind 0, remembered per view model like
                // the field handlers.
                PrimaryButton(
                    text = "\u0648\u0631\u0648\u062f \u0628\u0647 \u0633\u0627\u0645\u0627\u0646\u0647",
                    modifier = Modifier.testTag("LOGIN_BUTTON"),
                    icon = painterResource(Res.drawable.login_icon),
                    onClick = remember(viewModel) { ButtonActionHandler(viewModel, 0) },
                )

                VerticalSpacer(8)

                SecondaryButton(
                    text = "\u0627\u06cc\u062c\u0627\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc",
                    modifier = Modifier.testTag("REGISTER_SCREEN_BUTTON"),
                    onClick = remember { NavigationAction(11) },
                )

                // Padding comes before height, so the row's content is 56dp tall and the whole row
                // takes 72dp including the 16dp top padding. `SpaceBetween` pushes the two text
                // buttons to opposite ends.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 8.dp).height(56.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PlainTextButton(
                        text = "\u0648\u0631\u0648\u062f \u0628\u0627 \u0631\u0645\u0632 \u06cc\u06a9\u0628\u0627\u0631 \u0645\u0635\u0631\u0641",
                        onClick = remember(viewModel) { ButtonActionHandler(viewModel, 1) },
                    )

                    PlainTextButton(
                        text = "\u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0639\u0628\u0648\u0631",
                        modifier = Modifier.testTag("FORGET_SCREEN_BUTTON"),
                        onClick = remember { NavigationAction(12) },
                    )
                }
            }

            else -> with(scope) {
                // Equal weights on the top and bottom spacers split the column's leftover height
                // evenly, which centres header and card vertically. `weight` is available through
                // the `ColumnScope` receiver that `with(scope)` brings in.
                Spacer(Modifier.weight(1f))
                LaunchHeader()
                UIRoundedCard {
                    // Renders the inner form with a fresh kind 0 instance, passing the card
                    // content's receiver as its scope; the kind 0 branch never uses that scope.
                    LoginContent(viewModel, phoneFocusRequester, passwordFocusRequester, 0)(this)
                }
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
