/*
 * Draws the two search forms the support screen shows; each pairs a text field with a button at 40
 * percent width that starts the lookup.
 */
package app.complaint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.tracking.TrackingViewModel
import app.ui.components.PrimaryButton
import app.ui.input.AppTextField
import supportpage.SupportPageEvent

/**
 * The complaint screen's order search, as ScreenContent kind 0 draws it: the order's code (its
 * order number, contract number or barcode) and the search button, 0.4 of the width, which sends
 * the search through TrackingActionHandler's variant 2 (ScreenContent's SupportAction(screen, 2)).
 */
@Composable
fun TrackingSearch(screen: SupportScreen) {
    // The query lives in formModel, so it outlasts recompositions of this form.
    AppTextField(
        label = "کد رهگیری سفارش",
        placeholder = "شماره سفارش/شماره قرارداد/شماره بارکد",
        state = screen.formModel.query,
    )
    // A new TrackingActionHandler is built on each click and called with Unit.
    PrimaryButton(text = "جستجو", modifier = Modifier.fillMaxWidth(0.4f), onClick = { TrackingActionHandler(screen, 2)(Unit) })
}

/**
 * The parcel tracking page's form, as ScreenContent kind 1 draws it: the track number
 * (TrackingViewModel.input) and "رهگیری", 0.4 of the width, which sends Open (contact.ActionRunner
 * kind 11). Kind 1's title and the field's label are resources the tree does not hold, so they are
 * left out.
 */
@Composable
fun ParcelTrackingSearch(screen: SupportScreen) {
    // screen.viewModel must be a TrackingViewModel, or the cast throws during composition.
    val input = (screen.viewModel as TrackingViewModel).input
    // The testTag lets UI tests find the field, and singleLine keeps the code on one line.
    OutlinedTextField(input.value, { input.value = it }, Modifier.fillMaxWidth().testTag("TRACKING_CODE"), singleLine = true)
    PrimaryButton(text = "رهگیری", modifier = Modifier.fillMaxWidth(0.4f), onClick = { screen.onEvent(SupportPageEvent.Open) })
}
