/*
 * Draws the store sign-up fields from the screen's ViewState and sends every pick back as an event
 * through screen.eventHandler, so the form keeps no selection of its own. The typed address and
 * plaque are the exception: they live in the RegionViewModel's observable values and are written
 * on each keystroke, so they are not part of ViewState.
 */
package app.market.registration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.complaint.SupportScreen
import app.sheet.SuggestObject
import app.ui.cards.Register
import app.ui.cards.RegionViewModel
import app.ui.cards.SelectCity
import app.ui.cards.SelectRegion
import app.ui.cards.ViewState
import app.ui.form.SuggestField

/**
 * The store registration form (SupportScreen kind 3): the chosen city and its regions, then the
 * store's address and plaque (UpdateBazarInfoModel's fields) and the sign-up (Register).
 */
@Composable
fun RegistrationForm(screen: SupportScreen, state: ViewState) {
    // The cast throws ClassCastException when the screen carries any other view model, so this
    // form only fits screens whose viewModel is a RegionViewModel.
    val model = screen.viewModel as RegionViewModel
    // The list holds only the city already chosen, so this field shows the current choice rather
    // than offering others; a pick still sends SelectCity.
    SuggestField("شهر", "انتخاب شهر", listOf(state.selectedCity), state.selectedCity) { screen.eventHandler(SelectCity(it)) }
    // Before any regions have arrived (responseRegion null), the field gets an empty list instead
    // of failing; a pick sends SelectRegion.
    SuggestField("منطقه", "انتخاب منطقه", state.responseRegion ?: emptyList<SuggestObject>(), state.selectedRegion) {
        screen.eventHandler(SelectRegion(it))
    }
    OutlinedTextField(model.bazarAddress.value, { model.bazarAddress.value = it }, Modifier.fillMaxWidth().testTag("BAZAR_ADDRESS"), label = { Text("آدرس") })
    OutlinedTextField(model.bazarAddressNo.value, { model.bazarAddressNo.value = it }, Modifier.fillMaxWidth().testTag("BAZAR_ADDRESS_NO"), label = { Text("پلاک") })
    // The button is disabled while state.isLoading, so a tap cannot send Register while a load is
    // shown; the test tags let UI tests find each control.
    Button({ screen.eventHandler(Register) }, Modifier.fillMaxWidth().testTag("BAZAR_REGISTER"), enabled = !state.isLoading) { Text("ثبت نام") }
}
