package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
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

class AddressScreen : BaseEstimateScreen() {
    @Composable
    private fun renderAddressForm(screenState: ScreenState) {
        // The cast throws ClassCastException if this is called with any other ScreenState.
        val state = screenState as AddressFormState
        val address = state.address
        // Each requester is moved to by the keyboard action of the field before it.
        val firstNameFocus = remember { FocusRequester() }
        val lastNameFocus = remember { FocusRequester() }
        val phoneFocus = remember { FocusRequester() }
        val addressFocus = remember { FocusRequester() }
        val plaqueFocus = remember { FocusRequester() }
        val unitFocus = remember { FocusRequester() }
        val postalCodeFocus = remember { FocusRequester() }

        renderSection(state)

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposeUtils.spacer(16)
            formHeader(reportModel.formHolder)
            Spacer(Modifier.size(16.dp))
            Text(
                "آدرس‌های ذخیره شده",
            )
            // The list reloads only when the address count changes, including to or from null, so
            // a new list of the same size keeps showing the old entries.
            val listState = remember { mutableStateListOf<SavedAddress>() }
            val addressesCount = reportModel.formHolder.savedAddresses?.addresses?.size

            LaunchedEffect(addressesCount) {
                // Clear before refilling so entries are never duplicated; a null list leaves the
                // section empty.
                listState.clear()
                reportModel.formHolder.savedAddresses?.addresses?.let { listState.addAll(it) }
            }

            listColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                listState.forEach { item ->
                    addressListItem(
                        departurePlace = item,
                        onItemClick = { code ->
                            reportModel.extractNameLatLng(code)
                        },
                    )
                }
            }

            // First name is the only field in the first chain marked as required. Its Next action
            // moves to the last-name field.
            validatedField(
                value = FirstName(reportModel.nameState.value.getName()),
                supportingText = "*",
                placeholderText = "نام فرستنده را وارد کنید",
                modifier = Modifier.focusRequester(firstNameFocus),
                text = reportModel.nameState.value.getName(),
                fieldType = FieldType.TEXT,
                isRequired = true,
                keyboardActions = KeyboardActions(onNext = { lastNameFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = {
                    reportModel.nameState.value = FirstName(it)
                },
            )
            validatedField(
                value = LastName(reportModel.phoneState.value.getLastName()),
                supportingText = "*",
                placeholderText = "نام خانوادگی فرستنده را وارد کنید",
                modifier = Modifier.focusRequester(lastNameFocus),
                text = reportModel.phoneState.value.getLastName(),
                fieldType = FieldType.TEXT,
                keyboardActions = KeyboardActions(onNext = { phoneFocus.requestFocus() }),
                maxLength = 50,
                imeAction = ImeAction.Next,
                onValueChange = { reportModel.phoneState.value = LastName(it) },
            )
            validatedField(
                value = PhoneNumber(reportModel.emailState.value.phoneNumber),
                supportingText = "*",
                placeholderText = "شماره موبایل فرستنده را وارد کنید",
                modifier = Modifier.focusRequester(phoneFocus),
                text = reportModel.emailState.value.phoneNumber,
                fieldType = FieldType.PHONE_NUMBER,
                keyboardActions = KeyboardActions(onNext = { addressFocus.requestFocus() }),
                maxLength = 11,
                imeAction = ImeAction.Next,
                onValueChange = { reportModel.emailState.value = PhoneNumber(it) },
            )
            // The loading flag, toggled by the radio button below, picks which identity field is
            // shown. Each branch writes to its own state, so switching keeps what was typed in the
            // other.
            if (reportModel.loadingState.value) {
                val nationalityCode = reportModel.postalCodeState.value.code
                // Both branches use the same focus requester, so the phone field's Next action
                // reaches whichever one is visible. Done ends the keyboard chain here.
                validatedField(
                    value = NationalityCode(nationalityCode),
                    supportingText = "*",
                    modifier = Modifier.focusRequester(addressFocus),
                    text = reportModel.postalCodeState.value.code,
                    fieldType = FieldType.PHONE_NUMBER,
                    maxLength = 13,
                    imeAction = ImeAction.Done,
                    onValueChange = {
                        reportModel.postalCodeState.value = NationalityCode(it)
                    },
                )
            } else {
                validatedField(
                    value = NationalId(reportModel.addressState.value.id),
                    supportingText = "*",
                    modifier = Modifier.focusRequester(addressFocus),
                    text = reportModel.addressState.value.id,
                    fieldType = FieldType.PHONE_NUMBER,
                    maxLength = 10,
                    imeAction = ImeAction.Done,
                    onValueChange = { reportModel.addressState.value = NationalId(it) },
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A click always flips the flag, so clicking a selected button deselects it.
                RadioButton(
                    selected = reportModel.loadingState.value,
                    onClick = { reportModel.loadingState.value = !reportModel.loadingState.value }
                )
                Text(
                    "اتباع خارجی هستم",
                )
            }
            reportModel.formHolder.originData.cities?.let { cities ->
                val citiesName = mutableListOf<SuggestObject>()
                for (city in cities) {
                    // Ids are widened to Long because SuggestObject takes one.
                    citiesName.add(SuggestObject(city.description, city.id.toLong()))
                }
                // This runs on every recomposition, not once, and always selects the first city
                // again. An empty city list throws IndexOutOfBoundsException here and at the
                // dropdown's selectedSuggest.
                onEvent(SelectOriginCity(citiesName[0]))
                suggestionDropdown(
                    label = "شهر مبدا",
                    placeholderText = "شهر مبدا را انتخاب کنید",
                    suggestions = citiesName,
                    supportingText = "*",
                    selectedSuggest = citiesName[0],
                    isError = false,
                    onValueChange = { onEvent(SelectOriginCity(it)) }
                )
            }
            Text(
                text = "در حال حاضر، جمع‌آوری بسته فقط از مبدا تهران امکان‌پذیر است.",
                color = MaterialTheme.colorScheme.a,
            )
            ComposeUtils.spacer(16)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "نقشه",
                    color = MaterialTheme.colorScheme.f,
                )
                Text(
                    text = "*",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = MaterialTheme.colorScheme.a(),
                )
            }

            // The row has a fixed height of 170dp. The map card and the text column each take half
            // the width, because both have weight 1f.
            Row(
                modifier = Modifier.requiredHeight(170.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    cardContainer(
                        modifier = Modifier.height(170.dp)
                    ) {
                        renderMap()
                    }
                }
                ComposeUtils.spacer(16)
                Column(
                    modifier = Modifier.requiredHeight(170.dp).weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ComposeUtils.spacer(16)
                    Text(
                        text = "آدرس فرستنده:",
                    )
                    ComposeUtils.spacer(4)
                    when {
                        // Loading is checked first, so the spinner hides a known address while a
                        // lookup runs.
                        state.isLoading -> Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }

                        address != null -> {
                            Text(
                                text = address.text,
                            )
                        }

                        else -> Text(
                            text = "آدرس فرستنده را از روی نقشه انتخاب کنید",
                            color = MaterialTheme.colorScheme.a(),
                            textAlign = TextAlign.Justify
                        )
                    }
                    // The weighted spacer pushes the header to the bottom of the fixed 170dp
                    // column.
                    Spacer(Modifier.weight(1f))
                    // The title follows whether an address is set: one label for editing and one
                    // for choosing a first location.
                    ScreenHeader.showHeader(
                        title = if (address != null) "ویرایش موقعیت" else "انتخاب موقعیت مکانی",
                        onNavigationClick = { navigator?.pop() }
                    )
                }
            }
            ComposeUtils.spacer(16)
            // The field has no focus requester, so keyboard focus is never moved to it. Its Next
            // action starts the second chain: unit, then plaque, then postal code.
            validatedField(
                value = Details_Address(reportModel.websiteState.value.getAddress()),
                text = reportModel.websiteState.value.getAddress(),
                isRequired = false,
                keyboardActions = KeyboardActions(onNext = { unitFocus.requestFocus() }),
                maxLength = 500,
                onValueChange = {
                    reportModel.websiteState.value = Details_Address(it)
                },
            )
            ComposeUtils.spacer(16)
            Text(
                text = "پیک‌رسان مجوز ورود به ساختمان را ندارد و فقط می‌تواند بسته را در پلاک فرستنده جمع‌آوری کند.",
                color = MaterialTheme.colorScheme.a(),
                style = MaterialTheme.typography.k
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // The unit field takes numbers only, with at most 3 characters.
                    showSharedForm(
                        label = "واحد",
                        supportingText = "*",
                        modifier = Modifier.focusRequester(unitFocus),
                        placeholderText = "واحد",
                        value = reportModel.descriptionState,
                        fieldType = FieldType.NUMBER,
                        keyboardActions = KeyboardActions(onNext = { plaqueFocus.requestFocus() }),
                        maxLength = 3,
                    )
                }
                ComposeUtils.spacer(16)
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // The plaque field takes free text, with at most 5 characters.
                    showSharedForm(
                        label = "پلاک",
                        supportingText = "*",
                        modifier = Modifier.focusRequester(plaqueFocus),
                        placeholderText = "پلاک",
                        value = reportModel.titleState,
                        fieldType = FieldType.TEXT,
                        keyboardActions = KeyboardActions(onNext = { postalCodeFocus.requestFocus() }),
                        maxLength = 5,
                    )
                }
            }
            // This field ends the chain and sets no keyboard action.
            validatedField(
                value = PostalCode(reportModel.faxState.value.code),
                modifier = Modifier.focusRequester(postalCodeFocus),
                text = reportModel.faxState.value.code,
                fieldType = FieldType.PHONE_NUMBER,
                maxLength = 10,
                onValueChange = {
                    reportModel.faxState.value = PostalCode(it)
                },
            )
            // The large bottom gap leaves the last field clear of content that overlaps the bottom
            // of the screen.
            ComposeUtils.spacer(120)
        }
    }
}
