/*
 * Renders a text label in one of four styles chosen by action2. Codes 0 and 1 draw the same
 * centred single-line text between a 32dp and a 16dp spacer on a rectangular background. Code 0
 * uses surfaceTint with bodyMedium, and code 1 uses the background colour with labelMedium. Code 2
 * is bare text, as used by CardContent's text button. Any other code shows a 16dp primary-tinted
 * icon, followed by a 10dp gap and the text only when the text is not empty.
 */
package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.button_icon
import app.ui.common.VerticalSpacer
import org.jetbrains.compose.resources.painterResource

class LabelBlock(val action: String, val action2: Int) {

    // Cases 0 and 1 fill a bordered card, cases 2 and 3 fill a text button
    @Composable
    operator fun invoke(scope: Any) {
        when (action2) {
            0 -> {
                val background = MaterialTheme.colorScheme.surfaceTint
                Column(modifier = Modifier.background(background, RectangleShape)) {
                    VerticalSpacer(32)
                    // With maxLines set to 1, longer labels are cut off at one line instead of
                    // wrapping onto a second line.
                    Text(
                        text = action,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    VerticalSpacer(16)
                }
            }

            1 -> {
                val background = MaterialTheme.colorScheme.background
                Column(modifier = Modifier.background(background, RectangleShape)) {
                    VerticalSpacer(32)
                    // This matches case 0 except for the background colour and the text style.
                    Text(
                        text = action,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )
                    VerticalSpacer(16)
                }
            }

            2 -> {
                // Takes the default style of the caller, such as a TextButton's content colour.
                Text(text = action)
            }

            else -> {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services do not announce it.
                Icon(
                    painter = painterResource(Res.drawable.button_icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                // action is a non-null String, so this only tests for empty text. With empty text
                // the icon stands alone, without the gap.
                if (!action.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.size(10.dp))
                    Text(
                        text = action,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }

}
