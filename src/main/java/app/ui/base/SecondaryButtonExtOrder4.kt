/*
 * An overload of SecondaryButton, told apart from the one in Buttons by its Dp borderWidth
 * argument. It has no enabled parameter, so the button always accepts taps.
 */
package app.ui.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** [SecondaryButton] whose outline is [borderWidth] wide. */
@Composable
fun SecondaryButton(text: String, modifier: Modifier = Modifier, borderWidth: Dp, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(borderWidth, MaterialTheme.colorScheme.outline)
    ) {
        Text(text)
    }
}
