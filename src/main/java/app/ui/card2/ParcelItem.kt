/*
 * Shows one parcel's rows: its place in the list, its weight, its value and a remove button.
 */
package app.ui.card2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.order.model.ParcelModel

/** One listed parcel of the order: its number, weight and value; remove takes it off the list. */
@Composable
fun ParcelItem(index: Int, parcel: ParcelModel, onRemove: () -> Unit) {
    // index counts from zero, so the first parcel (index 0) is labelled 1.
    Text("بسته ${index + 1}", style = MaterialTheme.typography.titleMedium)
    Text("وزن: ${parcel.weight} کیلوگرم")
    Text("ارزش: ${parcel.value} تومان")
    TextButton(onClick = onRemove) { Text("حذف") }
}
