package app.checkout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.address.model.SavedAddress
import app.checkout.ui.FieldType
import app.contact.ui.State
import app.estimate.ui.BaseEstimateScreen
import app.screen.ScreenContent
import app.screen.ScreenEvents
import contract.ScreenState
import app.ui.address.SavedAddressChip
import app.ui.button.PrimaryButton
import app.ui.card.ClickableCard
import app.ui.field.StateTextField
import app.ui.form.ValidatedTextField
import app.ui.loading.LoadStateIndicator
import app.ui.panels.showOptionalPanels
import app.ui.spacing.Gap
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode

/**
 * Checkout screen that collects the recipient's name, phone number,
 * map location and address details.
 */
class AddressScreen : BaseEstimateScreen(), ScreenContent, ScreenEvents {
    val index: Int = 0

    @Composable
    private fun AddressContent(state: ScreenState) {
        // The cast throws ClassCastException if a screen state of any other type is passed in, so
        // only State may reach this composable.
        val state = state as State
        val destinationAddress = state.destinationAddress
        // Each FocusRequester is remembered so it survives recomposition. Calling requestFocus on
        // one before its focusRequester modifier is attached throws an IllegalStateException, so
        // every requester used in a keyboard action must stay attached to a field below.
        var TextFieldValueFirstName = remember { FocusRequester() }
        var TextFieldValueLastName = remember { FocusRequester() }
        var TextFieldValuePhoneNumber = remember { FocusRequester() }
        var TextFieldValuePlaque = remember { FocusRequester() }
        var TextFieldValueUnit = remember { FocusRequester() }
        var TextFieldValuePostalCode = remember { FocusRequester() }
        showOptionalPanels(state)
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Gap(16)
            LoadStateIndicator(getPaymentModel().savedAddresses)
            Spacer(Modifier.height(16.dp))
            Text("\u0622\u062f\u0631\u0633\u200c\u0647\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647")
            // A snapshot state list makes the LazyRow recompose when items are cleared or added,
            // without a new list instance.
            val addressItems = remember { mutableStateListOf<SavedAddress>() }
            // This is null while no saved-address data is loaded. The later switch from null to a
            // size still changes the key and triggers the refill.
            val savedAddressCount = getPaymentModel().savedAddresses.data?.items?.size
            // Refill the shown list whenever the number of saved addresses changes.
            LaunchedEffect(savedAddressCount) {
                // The list is cleared first so that each refill replaces the previous entries
                // instead of appending duplicates.
                addressItems.clear()
                getPaymentModel().savedAddresses.data?.items?.let { addressItems.addAll(it) }
            }
            LazyRow(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Selecting a chip only hands the address to the payment model. Any change to the
                // fields then comes back through that model's state.
                items(addressItems) { address ->
                    SavedAddressChip(address = address, onClick = { getPaymentModel().selectSavedAddress(address) })
                }
            }

            // The keyboard's action on each field moves focus to the next one.
            ValidatedTextField(
                FirstName(getPaymentModel().firstName.value.firstName), "*",
                placeholder = "\u0646\u0627\u0645 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                modifier = Modifier.focusRequester(TextFieldValueFirstName),
                supportingText = getPaymentModel().firstName.value.firstName,
                fieldType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { TextFieldValueLastName.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { getPaymentModel().onFirstNameChange(it) })
            // Focus moves from the first name to this field, then on to the phone number.
            ValidatedTextField(
                LastName(getPaymentModel().lastName.value.lastName), "*",
                placeholder = "\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                modifier = Modifier.focusRequester(TextFieldValueLastName),
                supportingText = getPaymentModel().lastName.value.lastName,
                fieldType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onAny = { TextFieldValuePhoneNumber.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { getPaymentModel().onLastNameChange(it) })
            // The phone number is capped at 11 characters and uses the PHONE_NUMBER field type.
            ValidatedTextField(
                PhoneNumber(getPaymentModel().phoneNumber.value.phoneNumber), "*",
                placeholder = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                modifier = Modifier.focusRequester(TextFieldValuePhoneNumber),
                supportingText = getPaymentModel().phoneNumber.value.phoneNumber,
                fieldType = FieldType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onAny = { }),
                maxLength = 11,
                imeAction = ImeAction.Next,
                onValueChange = { getPaymentModel().onPhoneNumberChange(it) })
            Gap(16)
            // The label and its red asterisk mark the map location as required, matching the "*"
            // passed to the text fields.
            Row(modifier = Modifier) {
                Text("\u0646\u0642\u0634\u0647", color = MaterialTheme.colorScheme.secondary)
                Text("*", modifier = Modifier.padding(horizontal = 6.dp), color = MaterialTheme.colorScheme.error)
            }
            // The minimum height of 170.dp matches the map card's size, so the row never clips the
            // card.
            Row(modifier = Modifier.heightIn(min = 170.dp).fillMaxWidth()) {
                // The card box and the details column each take weight 1f and share the row width
                // equally.
                Box(modifier = Modifier.weight(1f)) {
                    // Tapping the map preview opens the same picker as the button beside it.
                    ClickableCard(modifier = Modifier.size(170.dp), onClick = { openMapPicker() }, elevation = 0.dp) {
                        renderSection()
                    }
                }
                Gap(16)
                Column(modifier = Modifier.heightIn(min = 170.dp).weight(1f)) {
                    Gap(16)
                    Text("\u0622\u062f\u0631\u0633 \u06af\u06cc\u0631\u0646\u062f\u0647:")
                    Gap(4)
                    // While address details are loading, a spinner replaces both the address text
                    // and the error hint.
                    if (state.loadingGetAddressDetails) {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    } else {
                        if (destinationAddress != null) {
                            Text(destinationAddress.address)
                        } else {
                            Text(
                                "\u0622\u062f\u0631\u0633 \u06af\u06cc\u0631\u0646\u062f\u0647 \u0631\u0627 \u0627\u0632 \u0631\u0648\u06cc \u0646\u0642\u0634\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.Justify
                            )
                        }
                    }
                    // The weighted spacer takes the remaining height and pushes the button to the
                    // bottom of the column.
                    Spacer(Modifier.weight(1f))
                    // The label depends only on whether a destination address exists. The click
                    // action is the same in both cases.
                    PrimaryButton(
                        text = if (destinationAddress != null) "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u0648\u0642\u0639\u06cc\u062a"
                        else "\u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u0648\u0642\u0639\u06cc\u062a \u0645\u06a9\u0627\u0646\u06cc",
                        onClick = { openMapPicker() })
                }
            }
            Gap(16)
            // This field is multi-line and accepts up to 500 characters. Its keyboard action sends
            // focus to the unit field.
            ValidatedTextField(
                DetailsAddress(getPaymentModel().detailsAddress.value.address),
                supportingText = getPaymentModel().detailsAddress.value.address,
                singleLine = false,
                keyboardActions = KeyboardActions(onAny = { TextFieldValueUnit.requestFocus() }),
                maxLength = 500,
                onValueChange = { getPaymentModel().onDetailsAddressChange(it) })
            Gap(16)
            Text(
                "\u062a\u06cc\u067e\u0627\u06a9\u0633\u200c\u06cc\u0627\u0631 \u0645\u062c\u0648\u0632 \u0648\u0631\u0648\u062f \u0628\u0647 \u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u0631\u0627 \u0646\u062f\u0627\u0631\u062f \u0648 \u0641\u0642\u0637 \u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u0628\u0633\u062a\u0647 \u0631\u0627 \u062f\u0631 \u067e\u0644\u0627\u06a9 \u06af\u06cc\u0631\u0646\u062f\u0647 \u062a\u062d\u0648\u06cc\u0644 \u062f\u0647\u062f.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
            // Unit and plaque sit side by side with equal widths, separated by a 16-dp gap.
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    // The unit field is numeric and limited to 3 characters. Its state object is
                    // passed directly rather than through a change callback.
                    StateTextField(
                        "\u0648\u0627\u062d\u062f", "*", Modifier.focusRequester(TextFieldValueUnit), "\u0648\u0627\u062d\u062f",
                        state = getPaymentModel().unit,
                        fieldType = FieldType.NUMBER,
                        keyboardActions = KeyboardActions(onAny = { TextFieldValuePlaque.requestFocus() }),
                        maxLength = 3)
                }
                Gap(16)
                Column(modifier = Modifier.weight(1f)) {
                    // The plaque field is limited to 5 characters and moves focus on to the postal
                    // code.
                    StateTextField(
                        "\u067e\u0644\u0627\u06a9", "*", Modifier.focusRequester(TextFieldValuePlaque), "\u067e\u0644\u0627\u06a9",
                        state = getPaymentModel().plaque,
                        fieldType = FieldType.TEXT,
                        keyboardActions = KeyboardActions(onAny = { TextFieldValuePostalCode.requestFocus() }),
                        maxLength = 5)
                }
            }
            // This is the last field in the focus chain, so it sets no keyboard action. It uses
            // the PHONE_NUMBER field type with a 10-character limit.
            ValidatedTextField(
                PostalCode(getPaymentModel().postalCode.value.postalCode),
                label = "\u06a9\u062f \u067e\u0633\u062a\u06cc",
                placeholder = "\u06a9\u062f \u067e\u0633\u062a\u06cc",
                modifier = Modifier.focusRequester(TextFieldValuePostalCode),
                supportingText = getPaymentModel().postalCode.value.postalCode,
                fieldType = FieldType.PHONE_NUMBER,
                maxLength = 10,
                onValueChange = { getPaymentModel().onPostalCodeChange(it) })
        }
        // This trailing gap sits after the column, outside its horizontal padding.
        Gap(120)
    }

}
