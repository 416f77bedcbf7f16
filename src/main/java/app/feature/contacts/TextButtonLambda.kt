package app.feature.contacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.delayIcon
import app.resources.complaintIcon
import org.jetbrains.compose.resources.painterResource

/**
 * Composable contents for the delay and complaint buttons: an icon, an 8-unit spacer, then a
 * label.
 */
object TextButtonLambda {
    /**
     * Icon and label are drawn at 0.3 alpha so this button looks muted next to the complaint
     * button.
     */
    val delayButtonContent: @Composable RowScope.() -> Unit = {
        Column(verticalArrangement = w.j_2.c, horizontalAlignment = c0.b_2.n) {
            // Decorative icon; the label below carries the meaning, so no content description.
            Icon(
                painter = painterResource(delayIcon),
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.c_2.i(Modifier, 24),
                tint = MaterialTheme.colorScheme.w.copy(alpha = 0.3f)
            )

            Spacer(androidx.compose.foundation.layout.c_2.i(Modifier, 8))

            Text(
                text = "اعلام تاخیر",
                color = MaterialTheme.colorScheme.f.copy(alpha = 0.3f),
                style = MaterialTheme.typography.n
            )
        }
    }

    /**
     * Same layout as the delay button but at full opacity.
     */
    val complaintButtonContent: @Composable RowScope.() -> Unit = {
        Column(verticalArrangement = w.j_2.c, horizontalAlignment = c0.b_2.n) {
            Icon(
                painter = painterResource(complaintIcon),
                contentDescription = null,
                modifier = androidx.compose.foundation.layout.c_2.i(Modifier, 24),
                tint = MaterialTheme.colorScheme.w
            )

            Spacer(androidx.compose.foundation.layout.c_2.i(Modifier, 8))

            Text(
                text = "ثبت شکایت",
                color = MaterialTheme.colorScheme.f,
                style = MaterialTheme.typography.n
            )
        }
    }
}
