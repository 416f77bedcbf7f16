/*
 * Draws the order flow's four step labels in one row spread across the width, colouring the step
 * that matches data.addressType in the primary colour.
 */
package app.ui.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import parcel.ParcelState
import parcel.address.AddressType

/** The order's steps (sender, receiver, parcels, payment), the open one (data.addressType) marked. */
@Composable
fun OrderStepsHeader(data: ParcelState) {
    // The labels appear in the order of this list, and an addressType that is not in it leaves
    // every label in the muted colour.
    val steps = listOf(
        AddressType.SENDER to "فرستنده",
        AddressType.RECEIVER to "گیرنده",
        AddressType.INSERT_PARCEL to "بسته\u200cها",
        AddressType.FACTOR to "پرداخت",
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Each label is compared by type alone, so exactly one label is marked whenever
        // addressType is one of these four.
        steps.forEach { (type, label) ->
            Text(
                label,
                style = MaterialTheme.typography.labelLarge,
                color = if (type == data.addressType) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
