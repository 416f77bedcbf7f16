/*
 * Holds two fixed composable contents for buttons placed in a Row. Each stacks a 24 dp icon, an 8
 * dp gap and a label in a column. The delay content draws its icon and label at 30% opacity, while
 * the complaint content uses the same theme colours at full strength.
 */
package app.feature.contacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.ic_complaint
import app.generated.resources.ic_delay
import org.jetbrains.compose.resources.painterResource

object TextButtonLambda {
    /**
     * The error-coloured icon and secondary-coloured label both get alpha 0.3f, so this content
     * reads as faded next to the complaint button.
     */
    val delayButtonContent: @Composable RowScope.() -> Unit = {
        Column(verticalArrangement = w.j_2.c, horizontalAlignment = c0.b_2.n) {
            Icon(
                painter = painterResource(Res.drawable.ic_delay),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.error.copy(alpha = 0.3f)
            )

            // An 8 dp gap keeps the icon and label apart; both button contents use the same
            // spacing.
            Spacer(Modifier.size(8.dp))

            Text(
                text = "اعلام تاخیر",
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

    /**
     * Same layout as delayButtonContent but without the alpha reduction.
     */
    val complaintButtonContent: @Composable RowScope.() -> Unit = {
        Column(verticalArrangement = w.j_2.c, horizontalAlignment = c0.b_2.n) {
            Icon(
                painter = painterResource(Res.drawable.ic_complaint),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.error
            )

            Spacer(Modifier.size(8.dp))

            Text(
                text = "ثبت شکایت",
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
