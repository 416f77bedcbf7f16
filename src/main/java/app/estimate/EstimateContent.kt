/*
 * Draws two city suggestion fields from the travel search state and, only while
 * state.isSelectCities is true, a button that sends GetServicesBetweenCities through the screen's
 * event handler.
 */
package app.estimate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.complaint.SupportScreen
import app.sheet.SuggestObject
import app.travel.search.CitySelectionHandler
import app.travel.search.GetServicesBetweenCities
import app.travel.search.TravelSearchState
import app.ui.components.PrimaryButton
import app.ui.form.SuggestField

/** The time estimate form (SupportScreen kind 4): origin and destination cities, then the services between them. */
@Composable
fun EstimateContent(screen: SupportScreen, state: TravelSearchState) {
    Column(Modifier.padding(16.dp)) {
        // City ids become Long for SuggestObject, and a null city list gives an empty suggestion
        // list. The origin field passes 0 to CitySelectionHandler and the destination field passes
        // 1.
        SuggestField("شهر مبدا", "انتخاب شهر", state.originCities?.map { SuggestObject(it.title, it.id.toLong()) } ?: emptyList(),
            state.selectedOriginCity, CitySelectionHandler(screen, 0))
        SuggestField("شهر مقصد", "انتخاب شهر", state.destinationCities?.map { SuggestObject(it.title, it.id.toLong()) } ?: emptyList(),
            state.selectedDestinationCity, CitySelectionHandler(screen, 1))
        if (state.isSelectCities) {
            // The button sends the event directly, so it does nothing when the screen's view model
            // ignores GetServicesBetweenCities.
            PrimaryButton(text = "برآورد زمان") { screen.eventHandler(GetServicesBetweenCities) }
        }
    }
}
