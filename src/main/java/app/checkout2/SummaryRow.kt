/*
 * Draws a label and value pair spread across the full row width, for composer-style code that
 * passes packed colours and a defaults bit mask.
 */
package app.checkout2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One line of a cost summary: the label at the start and the value at the end. The value's colour
 * comes packed in [valueColor]; bit 5 of [defaults] leaves it at the text's own colour.
 */
object SummaryRow {
    @Suppress("UNCHECKED_CAST")
    fun row(
        label: String, value: String, labelColor: Long, labelSize: Long, valueSize: Long, valueColor: Long,
        labelStyle: Any?, valueStyle: Any?, composer: Composer, changed: Int, defaults: Int
    ) {
        val c: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label)
                // Without bit 32, the Long is reinterpreted through toULong as a Color's packed
                // value. With it, as in defaults 32, Color.Unspecified lets Text fall back to its
                // style's colour.
                Text(value, color = if ((defaults and 32) != 0) Color.Unspecified else Color(valueColor.toULong()))
            }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
