/*
 * Supplies small order-detail pieces: two button icons, a clickable parcel row and a digit
 * normaliser. The lock icon is a Painter whose getter calls rememberVectorPainter, so it can only
 * be read inside composition. The schedule icon is a plain ImageVector that can be read anywhere.
 * toEnglishDigits handles each character on its own, so it can run on any text before that text is
 * parsed as a number.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.order.model.ParcelModel

// Parts of the order detail written from its calls: its icons, a parcel's row and digit conversion.

/** The locker button's icon. */
val LockerIcon: Painter
    @Composable get() = rememberVectorPainter(Icons.Outlined.Lock)

/** The pickup-time button's icon. */
val PickupTimeIcon: ImageVector get() = Icons.Outlined.Schedule

/** One parcel of an order: its title, weight and value; clickable. */
@Composable
fun ParcelItem(parcel: ParcelModel, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded area takes the tap, not just the text.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        // A null title shows as an empty line rather than the word null.
        Text(parcel.title ?: "")
        Text("وزن: ${parcel.weight} کیلوگرم")
        Text("ارزش: ${parcel.value} تومان")
    }
}

/** Persian and Arabic-Indic digits as ASCII digits; other characters stay. */
fun toEnglishDigits(text: String): String = text.map {
    // Each digit range is contiguous in Unicode, so subtracting that range's zero gives 0 to 9;
    // e.g. Persian six minus Persian zero is 6, and '0' + 6 gives '6'.
    when (it) {
        in '۰'..'۹' -> '0' + (it - '۰')
        in '٠'..'٩' -> '0' + (it - '٠')
        else -> it
    }
}.joinToString("")
