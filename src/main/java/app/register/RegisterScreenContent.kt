/*
 * Draws the registration screen in Compose as two layers chosen by index: a wrapper that places a
 * header and a rounded card at the bottom of the column, and the form drawn inside that card by a
 * second instance with index 0. The form reads each field's current value from the view model's
 * verification store and passes edits back through RegisterFieldHandler instances whose index
 * selects the store field. Both instances share five focus requesters, and each field's keyboard
 * action is built with the next field's requester, so first name, last name, mobile, password and
 * referral code form one chain.
 */
package app.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import app.actions.StaticClickAction
import app.checkout.ui.FieldType
import app.ui.input.ClearErrorLambda
import app.ui.FormFields as UiHelpers
import app.ui.LabeledTextField
import app.ui.labelModifier
import app.ui.styled
import app.ui.input.textField as FormField
import app.ui.components.submitIcon
import app.ui.launch.LaunchHeader
import app.ui.common.VerticalSpacer
import app.ui.components.UIRoundedCard
import app.ui.components.PrimaryButton as showTitledButton
import ui.components.showClickableItem
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.Password
import app.validation.input.PhoneNumber

class RegisterScreenContent(
    private val index: Int,
    private val viewModel: RegisterScreen,
    private val firstNameFocus: FocusRequester,
    private val lastNameFocus: FocusRequester,
    private val mobileFocus: FocusRequester,
    private val passwordFocus: FocusRequester,
    private val confirmFocus: FocusRequester,
) {

    // index 0 draws the form inside the card, any other index the surrounding layout
    @Composable
    fun ColumnScope.Content() {
        when (index) {
            0 -> {
                RegisterForm()
            }


            else -> {
                RegisterWrapper()

            }
        }

    }

    @Composable
    private fun RegisterForm() {
        Text(
            text = "ثبت نام در سامانه",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )

        // The store must hold a FirstName here or the cast throws; the same name text is used as
        // both value and label.
        val firstNameValue = (viewModel.verificationStore.firstName.value as FirstName).name
        val firstNameLabel = (viewModel.verificationStore.firstName.value as FirstName).name
        // Kept with no keys, so the first instance built lives for the whole composition; it is
        // given the last-name requester, the next field in the chain.
        val firstNameOnInputClick = remember {
            ClearErrorLambda(lastNameFocus, 5)
        }
        // Keyed by viewModel so a new view model gets a new handler; index 2 writes the first
        // name.
        val firstNameChange = remember(viewModel) {
            RegisterFieldHandler(2, viewModel)
        }
        FormField(
            value = FirstName(firstNameValue),
            modifier = Modifier.focusRequester(firstNameFocus).testTag("REGISTER_FIRST_NAME_TEXTFIELD"),
            text = firstNameLabel,
            fieldType = FieldType.TEXT,
            keyboardActions = KeyboardActions(onAny = { firstNameOnInputClick(this) }),
            maxLength = 50,
            imeAction = ImeAction.Next,
            onValueChange = firstNameChange
        )

        // Same pattern as first name: a LastName cast, an index 3 handler, and the mobile
        // requester next.
        val lastNameValue = (viewModel.verificationStore.lastName.value as LastName).lastName
        val lastNameLabel = (viewModel.verificationStore.lastName.value as LastName).lastName
        val lastNameOnInputClick = remember {
            ClearErrorLambda(mobileFocus, 6)
        }
        val lastNameChange = remember(viewModel) {
            RegisterFieldHandler(3, viewModel)
        }
        FormField(
            value = LastName(lastNameValue),
            modifier = Modifier.focusRequester(lastNameFocus).testTag("REGISTER_LAST_NAME_TEXTFIELD"),
            text = lastNameLabel,
            fieldType = FieldType.TEXT,
            keyboardActions = KeyboardActions(onAny = { lastNameOnInputClick(this) }),
            maxLength = 50,
            imeAction = ImeAction.Next,
            onValueChange = lastNameChange
        )

        // Index 4 has no case of its own in RegisterFieldHandler and reaches the phone-number
        // branch through else; maxLength 11 bounds the mobile input.
        val mobileValue = (viewModel.verificationStore.phoneNumber.value as PhoneNumber).phoneNumber
        val mobileLabel = (viewModel.verificationStore.phoneNumber.value as PhoneNumber).phoneNumber
        val mobileOnInputClick = remember {
            ClearErrorLambda(passwordFocus, 7)
        }
        val mobileChange = remember(viewModel) {
            RegisterFieldHandler(4, viewModel)
        }
        FormField(
            value = PhoneNumber(mobileValue),
            modifier = Modifier.focusRequester(mobileFocus).testTag("REGISTER_MOBILE_TEXTFIELD"),
            text = mobileLabel,
            fieldType = FieldType.PHONE_NUMBER,
            keyboardActions = KeyboardActions(onAny = { mobileOnInputClick(this) }),
            maxLength = 11,
            imeAction = ImeAction.Next,
            onValueChange = mobileChange
        )

        // Index 0 writes the password; no maxLength is passed, and the Done action still carries
        // the referral requester.
        val passwordValue = (viewModel.verificationStore.password.value as Password).password
        val passwordLabel = (viewModel.verificationStore.password.value as Password).password
        val passwordOnInputClick = remember {
            ClearErrorLambda(confirmFocus, 8)
        }
        val passwordChange = remember(viewModel) {
            RegisterFieldHandler(0, viewModel)
        }
        FormField(
            value = Password(passwordValue),
            modifier = Modifier.focusRequester(passwordFocus).testTag("REGISTER_PASSWORD_TEXTFIELD"),
            text = passwordLabel,
            fieldType = FieldType.PASSWORD,
            keyboardActions = KeyboardActions(onAny = { passwordOnInputClick(this) }),
            imeAction = ImeAction.Done,
            onValueChange = passwordChange
        )

        // The referral field has no value-change handler here; its keyboard action, for any IME
        // action, runs the index 1 handler, which sends ClearFocus instead of storing text.
        val referralCode = viewModel.verificationStore.referralCode
        val onReferralDone = remember(viewModel) {
            RegisterFieldHandler(1, viewModel)
        }
        UiHelpers.LabeledTextField(
            label = "کد معرف (اختیاری)",
            modifier = Modifier.focusRequester(confirmFocus),
            placeholderText = "کد معرف خود را وارد کنید",
            value = referralCode,
            keyboardActions = KeyboardActions(onAny = onReferralDone),
            imeAction = ImeAction.Done
        )

        VerticalSpacer(16)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reads termsAccepted on each recomposition, so the button follows the store; clicks
            // go to RegisterClickHandler index 0.
            val termsAccepted = viewModel.verificationStore.termsAccepted.value
            val onTermsClick = remember(viewModel) {
                RegisterClickHandler(viewModel, 0)
            }
            // onClick gets a handler object rather than a lambda literal, so remembering it keeps
            // the same callback across recompositions.
            RadioButton(selected = termsAccepted, onClick = onTermsClick)

            // Remembered with no keys since StaticClickAction takes only a constant.
            val onTermsLinkClick = remember {
                StaticClickAction(17)
            }
            showClickableItem(
                title = "قوانین و مقررات",
                padding = 0,
                onClick = onTermsLinkClick
            )
            // Follows the link text in the same row to complete the sentence.
            Text(
                text = " را میپذیرم",
                modifier = UiHelpers.styled(UiHelpers.labelModifier(Modifier), MaterialTheme.shapes.medium),
                style = MaterialTheme.typography.bodyLarge
            )
        }

        VerticalSpacer(16)
        val buttonIcon = rememberVectorPainter(submitIcon())
        // Submit and back-to-login use RegisterClickHandler indices 1 and 2, each remembered per
        // view model like the field handlers.
        val onSubmitClick = remember(viewModel) {
            RegisterClickHandler(viewModel, 1)
        }
        showTitledButton(
            text = "ارسال اطلاعات",
            modifier = Modifier.testTag("REGISTER_BUTTON"),
            icon = buttonIcon,
            onClick = onSubmitClick
        )

        VerticalSpacer(16)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            val onBackToLoginClick = remember(viewModel) {
                RegisterClickHandler(viewModel, 2)
            }
            showClickableItem(
                title = "ورود به حساب",
                modifier = Modifier.testTag("REGISTER_BACK_TO_LOGIN_BUTTON"),
                padding = 6,
                onClick = onBackToLoginClick
            )
        }
    }

    @Composable
    private fun ColumnScope.RegisterWrapper() {
        // A weight of 1f takes all free height above, pushing the header and card to the bottom of
        // the column.
        Spacer(modifier = Modifier.weight(1f))

        LaunchHeader()
        UIRoundedCard {
            // Drawing through a new instance with index 0 is what shows the form; calling Content
            // on this instance would choose RegisterWrapper again and recurse without end. Passing
            // the same requesters keeps the focus chain pointing at the fields actually drawn.
            with(
                RegisterScreenContent(
                    index = 0,
                    viewModel = viewModel,
                    firstNameFocus = firstNameFocus,
                    lastNameFocus = lastNameFocus,
                    mobileFocus = mobileFocus,
                    passwordFocus = passwordFocus,
                    confirmFocus = confirmFocus,
                )
            ) {
                Content()
            }
        }
    }
}
