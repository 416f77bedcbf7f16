package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.contact3.ContactState
import app.contact3.ContactViewModel
import app.estimate.ui.BaseEstimateScreen
import app.messages.lastNameError
import app.messages.nameError
import app.resources.ResourceStrings
import app.screen.Screen
import app.screen.ScreenAware
import app.contact3.State
import app.text.isValidLastName
import app.text.localizedString
import app.ui.button.ActionButton
import app.ui.common.LabeledValue
import app.ui.common.isNumberChar
import app.ui.field.FormTextField
import app.ui.field.invalidMobileResource
import app.ui.input.InputType
import app.ui.option.SelectOption
import app.ui.placeholder.renderPlaceholder
import app.ui.select.SelectField
import app.ui.spacing.VerticalSpace
import app.util.addressError
import app.util.isInvalidMobile
import app.util.isValidAddress
import app.util.isValidName
import app.util.locationIcon

class AddressScreen(@JvmField val mode: Int) : BaseEstimateScreen(), Screen, ScreenAware {
    @Composable
    private fun renderContent2(state: State) {
        // Throws ClassCastException if the state is not a ContactState, so this screen must only
        // receive contact states.
        val contactState = state as ContactState

        val contactViewModel: ContactViewModel = getShippingModel()

        // While firstLazy is true the placeholder is drawn above the form; the form below is still
        // composed.
        if (contactViewModel.firstLazy.value) {
            renderPlaceholder(this)

        }
        // remember keeps the same FocusRequester across recompositions; a new instance each pass
        // would not be attached to its field, and requestFocus from the keyboard actions would
        // target nothing.
        val focusName = remember { FocusRequester() }
        val focusLastName = remember { FocusRequester() }
        val focusPhone = remember { FocusRequester() }
        val focusPlaque = remember { FocusRequester() }
        val focusUnit = remember { FocusRequester() }
        val focusPostalCode = remember { FocusRequester() }


        Column(
            Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(16.dp))

            // نام مخاطب
            FormTextField(
                label = "نام",
                required = "*",
                modifier = Modifier.focusRequester(focusName),
                placeholder = "نام مخاطب را وارد کنید",
                storeField = contactViewModel.contactName,
                inputType = InputType.TEXT,
                keyboardActions = KeyboardActions(onAny = { focusLastName.requestFocus() }),
                isError = !isValidName(contactViewModel.contactName.value),
                showMessage = !isValidName(contactViewModel.contactName.value),
                message = nameError(contactViewModel.contactName.value),
                maxLength = 50,
                imeAction = ImeAction.Next
            )

            // The IME Next action chains focus from first name to last name to mobile, each field
            // moving to the next requester.
            FormTextField(
                label = "نام خانوادگی",
                required = "*",
                modifier = Modifier.focusRequester(focusLastName),
                placeholder = "نام خانوادگی مخاطب را وارد کنید",
                storeField = contactViewModel.lastName,
                inputType = InputType.TEXT,
                keyboardActions = KeyboardActions(onAny = { focusPhone.requestFocus() }),
                isError = !isValidLastName(contactViewModel.lastName.value),
                showMessage = !isValidLastName(contactViewModel.lastName.value),
                message = lastNameError(contactViewModel.lastName.value),
                maxLength = 50,
                imeAction = ImeAction.Next
            )

            // The mobile field hands Next to the default keyboard action instead of a requester,
            // so focus does not jump to the address details field. Input is capped at 11
            // characters.
            FormTextField(
                label = "شماره موبایل",
                required = "*",
                modifier = Modifier.focusRequester(focusPhone),
                placeholder = "شماره موبایل مخاطب را وارد کنید",
                storeField = contactViewModel.mobile,
                inputType = InputType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onAny = { defaultKeyboardAction(ImeAction.Next) }),
                isError = isInvalidMobile(contactViewModel.mobile.value),
                showMessage = isInvalidMobile(contactViewModel.mobile.value),
                message = localizedString(invalidMobileResource()),
                maxLength = 11,
                imeAction = ImeAction.Next
            )
            Spacer(Modifier.height(16.dp))

            val cities = contactState.cities
            // The city field is left out entirely while cities is null, so no selection can be
            // made until the list is loaded.
            if (cities != null) {
                // City ids are widened to Long for SelectOption, so selectedCity must hold the
                // same Long id for the matching option to show as selected.
                val options = cities.items.map { SelectOption(it.name, it.id.toLong()) }
                SelectField(
                    label = "شهر",
                    hint = "شهر مخاطب",
                    options = options,
                    selected = contactViewModel.selectedCity.value,
                    onSelect = { option -> onCitySelected(cities, option) }
                )
            }
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(24.dp))

            LabeledValue("استان/شهر", contactViewModel.provinceCity.value)

            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text("آدرس: ", style = MaterialTheme.typography.headlineSmall)
                // weight(1f) gives the address text the row width left after the label; with no
                // location an empty string is shown.
                Text(contactState.location?.address ?: "", Modifier.weight(1f))
            }
            VerticalSpace(16)

            ActionButton(
                text = "مختصات جغرافیایی",
                variant = 0,
                icon = locationIcon(),
                onClick = { openLocationPicker() }
            )
            Spacer(Modifier.height(8.dp))

            // Address details has no focus requester, so it is reachable only by tapping; its Next
            // action moves to unit. It is multi-line and capped at 500 characters, and isError is
            // set without showMessage.
            FormTextField(
                label = "جزئیات آدرس",
                placeholder = "جزئیات آدرس",
                storeField = contactViewModel.addressDetails,
                singleLine = false,
                keyboardActions = KeyboardActions(onAny = { focusUnit.requestFocus() }),
                isError = !isValidAddress(contactViewModel.addressDetails.value),
                message = addressError(contactViewModel.addressDetails.value),
                maxLength = 500
            )

            // unit and plaque accept only characters that pass isNumberChar
            val unitValue = contactViewModel.unit.value
            // Focus continues from unit to plaque to postal code. Unit is capped at 3 characters
            // and plaque at 5.
            FormTextField(
                label = "واحد",
                required = "*",
                modifier = Modifier.focusRequester(focusUnit),
                placeholder = "واحد",
                storeField = contactViewModel.unit,
                inputType = InputType.NUMBER,
                keyboardActions = KeyboardActions(onAny = { focusPlaque.requestFocus() }),
                showMessage = unitValue.all { isNumberChar(it) },
                message = localizedString(ResourceStrings.unitError),
                maxLength = 3
            )

            // Read from the view model on each recomposition so the message flag follows what was
            // typed.
            val plaqueValue = contactViewModel.plaque.value
            FormTextField(
                label = "پلاک",
                required = "*",
                modifier = Modifier.focusRequester(focusPlaque),
                placeholder = "پلاک",
                storeField = contactViewModel.plaque,
                inputType = InputType.TEXT,
                keyboardActions = KeyboardActions(onAny = { focusPostalCode.requestFocus() }),
                showMessage = plaqueValue.all { isNumberChar(it) },
                message = localizedString(ResourceStrings.plaqueError),
                maxLength = 5
            )

            // Postal code has no required marker and no keyboard action, so it ends the focus
            // chain. It uses the phone keypad and is capped at 10 characters.
            FormTextField(
                label = "کد پستی",
                modifier = Modifier.focusRequester(focusPostalCode),
                placeholder = "کد پستی",
                storeField = contactViewModel.postalCode,
                inputType = InputType.PHONE_NUMBER,
                maxLength = 10
            )
            VerticalSpace(120)
        }
    }
}
