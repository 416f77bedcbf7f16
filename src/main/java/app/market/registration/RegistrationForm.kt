package app.market.registration

import androidx.compose.runtime.Composable
import app.complaint.SupportScreen
import app.sheet.SuggestObject
import app.ui.cards.SelectCity
import app.ui.cards.SelectRegion
import app.ui.cards.ViewState
import app.ui.form.SuggestField

/** The store registration form (SupportScreen kind 3): the chosen city and its regions. */
@Composable
fun RegistrationForm(screen: SupportScreen, state: ViewState) {
    SuggestField("شهر", "انتخاب شهر", listOf(state.selectedCity), state.selectedCity) { screen.eventHandler(SelectCity(it)) }
    SuggestField("منطقه", "انتخاب منطقه", state.responseRegion ?: emptyList<SuggestObject>(), state.selectedRegion) {
        screen.eventHandler(SelectRegion(it))
    }
}
