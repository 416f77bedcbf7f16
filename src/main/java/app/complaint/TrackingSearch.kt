package app.complaint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.PrimaryButton
import app.ui.input.AppTextField

/**
 * The complaint screen's order search, as ScreenContent kind 0 draws it: the order's code (its
 * order number, contract number or barcode) and the search button, 0.4 of the width, which sends
 * the search through TrackingActionHandler's variant 2 (ScreenContent's SupportAction(screen, 2)).
 */
@Composable
fun TrackingSearch(screen: SupportScreen) {
    AppTextField(
        label = "کد رهگیری سفارش",
        placeholder = "شماره سفارش/شماره قرارداد/شماره بارکد",
        state = screen.formModel.query,
    )
    PrimaryButton(text = "جستجو", modifier = Modifier.fillMaxWidth(0.4f), onClick = { TrackingActionHandler(screen, 2)(Unit) })
}
