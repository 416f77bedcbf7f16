package app.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseEstimateScreen
import button.PrimaryButton
import card.AppCard
import contact.ContactState
import fields.AddressDetail
import fields.ContactName
import fields.ForeignId
import app.validation.input.LastName
import fields.NationalCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import form.LabeledTextField
import input.InputType
import screen.Screen
import screen.ScreenLifecycle
import section.renderSection
import spacer.Gap
import contract.ScreenState
import textfield.TextField

class AddressScreen(val index : Int ) : BaseEstimateScreen(), Screen, ScreenLifecycle {

    @Composable
    private fun renderContent(state: ScreenState) {

        // The cast throws ClassCastException if the screen is handed any state other than
        // ContactState.
        val contactState = state as ContactState
        val error = contactState.error

        // While loading, the section is drawn first, and the form below is still composed under
        // it.
        if (viewModel().isLoading.value)
            renderSection(contactState)

        // Each field's keyboard action moves the focus on to the next field
        val firstNameFocus = remember { FocusRequester() }
        // Focus chain: first name → last name → phone → ID, then address detail → unit → plaque →
        // postal code. The ID field ends with Done and has no action, so focus does not move on
        // from it to the address fields. The address detail field has no focusRequester, so
        // nothing moves focus into it.
        val lastNameFocus = remember { FocusRequester() }
        val phoneFocus = remember { FocusRequester() }
        val idFocus = remember { FocusRequester() }
        val plaqueFocus = remember { FocusRequester() }
        val unitFocus = remember { FocusRequester() }
        val postalCodeFocus = remember { FocusRequester() }

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Spacer(modifier = Modifier.size(16.dp))

            TextField(
                field = ContactName(viewModel().firstName.value.name),
                mark = "*",
                label = "نام مخاطب را وارد کنید",
                modifier = Modifier.focusRequester(firstNameFocus),
                value = viewModel().firstName.value.name,
                keyboardType = InputType.TEXT,
                singleLine = true,
                keyboardActions = KeyboardActions(onAny = { lastNameFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { viewModel().onFirstNameChanged(it) },
            )


            TextField(
                field = LastName(viewModel().lastName.value.lastName),
                mark = "*",
                label = "نام خانوادگی مخاطب را وارد کنید",
                modifier = Modifier.focusRequester(lastNameFocus),
                value = viewModel().lastName.value.lastName,
                keyboardType = InputType.TEXT,
                keyboardActions = KeyboardActions(onAny = { phoneFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { viewModel().onLastNameChanged(it) },


                )

            // maxLength 11 limits input to a mobile number of 11 digits, such as 09123456789.
            TextField(
                field = PhoneNumber(viewModel().phone.value.phoneNumber),
                mark = "*",
                label = "شماره موبایل مخاطب را وارد کنید",
                modifier = Modifier.focusRequester(phoneFocus),
                value = viewModel().phone.value.phoneNumber,
                keyboardType = InputType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onAny = { idFocus.requestFocus() }),
                maxLength = 11,
                imeAction = ImeAction.Next,
                onValueChange = { viewModel().onPhoneChanged(it) },
               )

            // isSaveEnabled picks which ID field is shown: true shows the foreign ID input (up to
            // 13 characters), false the national code input (up to 10). Both share idFocus, so the
            // phone field's Next action lands on whichever one is present.
            if (viewModel().isSaveEnabled.value)
                TextField(
                    field = ForeignId(viewModel().foreignId.value.id),
                    mark = "*",
                    modifier = Modifier.focusRequester(idFocus),
                    value = viewModel().foreignId.value.id,
                    keyboardType = InputType.PHONE_NUMBER,
                    maxLength = 13,
                    imeAction = ImeAction.Done,
                    onValueChange = { viewModel().onForeignIdChanged(it) },
                )
            else
                TextField(
                    field = NationalCode(viewModel().nationalCode.value.code),
                    mark = "*",
                    modifier = Modifier.focusRequester(idFocus),
                    value = viewModel().nationalCode.value.code,
                    keyboardType = InputType.PHONE_NUMBER,
                    maxLength = 10,
                    imeAction = ImeAction.Done,
                    onValueChange = { viewModel().onNationalCodeChanged(it) },
                )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same isSaveEnabled flag drives this radio button, so toggling it swaps the
                // ID field above. Each field keeps its own view-model value, so switching back
                // shows what was typed there before.
                RadioButton(
                    selected = viewModel().isSaveEnabled.value,
                    onClick = { viewModel().toggleSaveEnabled() }
                )
                Text(
                    text = "مخاطب اتباع خارجی است"
                )
            }

            Gap(16)

            // 🔹 عنوان نقشه
            Row(
                modifier =Modifier
            ) {
                Text(
                    text = "نقشه",
                    color = MaterialTheme.colorScheme.secondary
                )
                Text(
                    text = "*",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }

            // The map card and the address column share a fixed 170dp height, so the Spacer's
            // weight in the column pushes the button to the bottom edge whatever the address
            // text's length.
            Row(
                modifier = Modifier.requiredHeight(170.dp).fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    AppCard(modifier = Modifier.height(170.dp)) {
                        renderScreen()
                    }
                }

                Gap(16)

                Column(
                    modifier = Modifier.requiredHeight(170.dp).weight(1f)
                ) {
                    Gap(16)

                    // 🔹 فرم آدرس

                    Text(
                        text = "آدرس مخاطب:",
                        )

                    Gap(4)

                    // A non-null error carries the address text that is shown here, and it also
                    // switches the button label to the edit wording. Null shows the prompt to pick
                    // the address on the map.
                    if (error != null) {
                        Text(
                            text = error.address)

                    } else {
                        Text(
                            text = "آدرس مخاطب را از روی نقشه انتخاب کنید",
                            color = MaterialTheme.colorScheme.error,
                            textAlign = TextAlign.Justify
                            )
                    }

                    // Takes up the leftover height in the 170dp column so the button stays at the
                    // bottom.
                    Spacer(modifier = Modifier.weight(1f))

                    val buttonText = if (error != null) "ویرایش موقعیت" else "انتخاب موقعیت مکانی"
                    PrimaryButton(
                        text = buttonText,
                        onClick = { viewModel().onSelectLocation() }
                    )
                }
            }

            Gap(16)

            // This field is multi-line, so its keyboard action may never fire; focus can only
            // reach the unit field through a tap.
            TextField(
                field = AddressDetail(viewModel().addressDetail.value.text()),
                value = viewModel().addressDetail.value.text(),
                singleLine = false,
                keyboardActions = KeyboardActions(onAny = { unitFocus.requestFocus() }),
                maxLength = 500,
                onValueChange = { viewModel().onAddressDetailChanged(it) },
            )

            Gap(16)

            Text(
                text = "پیک‌رسان مجوز ورود به ساختمان را ندارد و فقط می‌تواند بسته را در پلاک مخاطب جمع‌آوری کند.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
                )

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The unit allows at most 3 digits, and the plaque at most 5 characters of
                    // text input. Both hold their state in view-model objects that are passed in
                    // directly, not as value/callback pairs.
                    LabeledTextField(
                        title = "واحد",
                        mark = "*",
                        modifier = Modifier.focusRequester(unitFocus),
                        label = "واحد",
                        state = viewModel().unit,
                        keyboardType = InputType.NUMBER,
                        keyboardActions = KeyboardActions(onAny = { plaqueFocus.requestFocus() }),
                        maxLength = 3,
                        )
                }

                Gap(16)

                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    LabeledTextField(
                        title = "پلاک",
                        mark = "*",
                        modifier = Modifier.focusRequester(plaqueFocus),
                        label = "پلاک",
                        state = viewModel().plaque,
                        keyboardType = InputType.TEXT,
                        keyboardActions = KeyboardActions(onAny = { postalCodeFocus.requestFocus() }),
                        maxLength = 5,
                        )
                }
            }

            // The postal code is capped at 10 characters and uses the phone-number keypad so that
            // only digits are easy to enter. It has no keyboard action and ends the focus chain.
            TextField(
                field = PostalCode(viewModel().postalCode.value.text()),
                modifier = Modifier.focusRequester(postalCodeFocus),
                value = viewModel().postalCode.value.text(),
                keyboardType = InputType.PHONE_NUMBER,
                maxLength = 10,
                onValueChange = { viewModel().onPostalCodeChanged(it) },
            )

            // The large bottom gap leaves room to scroll the last field above any content that
            // covers the end of the screen.
            Gap(120)

        }
    }

}
