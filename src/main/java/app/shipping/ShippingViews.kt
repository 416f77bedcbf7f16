/*
 * Draws the cost estimate form from ShippingState and the view model's text fields, sends
 * selections and kind toggles to SelectionEventHandler and CallbackInvoker, and shows the returned
 * estimate in a dialog until it is closed.
 */
package app.shipping

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkout.AddressScreen
import app.envelope.CallbackInvoker
import app.envelope.CostEstimateViewModel
import app.envelope.SelectionEventHandler
import app.envelope.ShippingState
import app.sheet.SuggestObject
import app.ui.form.SuggestField

/**
 * The cost estimate's form (AddressScreen flow type 5), written from what CostEstimateViewModel reads
 * (the tree's shippingContent is found nowhere, only its recomposition in RecomposeWrapper): the
 * origin and destination cities, package or envelope, its type (id 0: a size of one's own), the
 * dimension texts, weight and value; the estimate shows in a dialog whose close clears it (as
 * contact.ActionRunner's last case does).
 */
object ShippingViews {
    @Composable
    fun shippingContent(screen: AddressScreen, state: ShippingState) {
        // The cast throws ClassCastException if the screen's view model is not a
        // CostEstimateViewModel, so only the cost estimate flow may call this.
        val model = screen.viewModel as CostEstimateViewModel
        // A null city list gives an empty suggestion list; ids are widened to Long for
        // SuggestObject.
        val cities = state.originCities.orEmpty().map { SuggestObject(it.title, it.id.toLong()) }
        Column(Modifier.padding(16.dp)) {
            // The selection kinds are 0 for origin, 1 for destination and 2 for packaging type; a
            // new handler is built for each selection.
            SuggestField("شهر مبدا", "انتخاب شهر", cities, state.selectedOriginCity) { SelectionEventHandler(screen, 0)(it) }
            SuggestField("شهر مقصد", "انتخاب شهر", state.destinationCities.orEmpty().map { SuggestObject(it.title, it.id.toLong()) },
                state.selectedDestinationCity) { SelectionEventHandler(screen, 1)(it) }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Both radio buttons derive from isPackageSelected, so exactly one is selected;
                // CallbackInvoker 1 chooses package and 2 chooses envelope.
                kindRow("بسته", state.isPackageSelected) { CallbackInvoker(screen, 1).invoke() }
                kindRow("پاکت", !state.isPackageSelected) { CallbackInvoker(screen, 2).invoke() }
            }
            val types = (if (state.isPackageSelected) state.packageTypeResponse else state.envelopeTypeResponse).orEmpty()
                .map { SuggestObject(it.title, it.id.toLong()) }
            // The own-size entry with id 0 is added only for packages; for envelopes takeIf gives
            // null and listOfNotNull drops it, so 3 package types give 4 suggestions and 2
            // envelope types give 2.
            SuggestField("نوع بسته‌بندی", "انتخاب کنید", types + listOfNotNull(SuggestObject("ابعاد دلخواه", 0L).takeIf { state.isPackageSelected }),
                state.selectedPackageParcel) { SelectionEventHandler(screen, 2)(it) }
            // Width, height and length live in startDateText, amountText and endDateText, and show
            // only while showDimentionFields is set.
            if (state.showDimentionFields) {
                numberField(model.startDateText, "عرض (سانتی‌متر)")
                numberField(model.amountText, "ارتفاع (سانتی‌متر)")
                numberField(model.endDateText, "طول (سانتی‌متر)")
            }
            numberField(model.labelText, "وزن (کیلوگرم)")
            numberField(model.priceText, "ارزش مرسوله (تومان)")
            Spacer(Modifier.height(120.dp))
        }
        // Keyed on state: a new state object re-reads its responseCostEstimate, while the same
        // object keeps this local value.
        var estimate by remember(state) { mutableStateOf(state.responseCostEstimate) }
        estimate?.let { result ->
            val close = { state.responseCostEstimate = null; estimate = null }
            AlertDialog(
                onDismissRequest = close,
                confirmButton = { TextButton(onClick = close) { Text("متوجه شدم") } },
                title = { Text("برآورد هزینه") },
                text = {
                    Column {
                        Text("هزینه حمل: ${toman(result.shippingCost)}")
                        Text("خدمات ویژه: ${toman(result.specialService)}")
                        Text("مالیات: ${toman(result.tax)}")
                        Text("مبلغ نهایی: ${toman(result.finalAmount)}")
                        Text("زمان تحویل: ${result.internalTime}")
                    }
                }
            )
        }
    }

    /**
     * toLong drops the fraction and %,d groups digits by the default locale, so 1234567.9 becomes
     * 1,234,567 followed by the currency word in an English locale.
     */
    private fun toman(amount: Double) = "%,d تومان".format(amount.toLong())

    @Composable
    private fun kindRow(text: String, selected: Boolean, onClick: () -> Unit) {
        Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // The row and its radio share one onClick, so tapping the label selects it too.
            RadioButton(selected = selected, onClick = onClick)
            Text(text)
        }
    }

    @Composable
    private fun numberField(value: MutableState<String>, label: String) {
        // Every keystroke is stored as typed text in the view model's state; nothing parses it
        // here.
        OutlinedTextField(value = value.value, onValueChange = { value.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text(label) })
    }
}
