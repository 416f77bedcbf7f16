/*
 * Draws one of three main-screen pieces chosen by kind. Kind 0 hands off to ComposeContentSlot.
 * Kind 1 builds a non-cancelable dialog and shows it through CardContent inside a flat,
 * transparent card. Any other kind lays out a label, the formatted balance and a small arrow. The
 * screen is the only shared input: the balance comes from screen.viewModel().appConfig, and the
 * dialog body is DialogContent kind 6 for the same screen.
 */
package app.flow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.dialog.DialogContent
import app.ui.AppIcons
import app.ui.ComposeContentSlot
import app.ui.ComposeUtils
import app.sheet.SuggestDialog as DialogHost
import app.ui.common.VerticalSpacer
import androidx.compose.runtime.currentComposer
import lambda.ComposableLambdas
import app.ui.card.CardContent

// Content slots of the main screen: 0 = bottom sheet content, 1 = list item card, else = wallet balance row.
class ComposeContentLambda(
    val kind: Int,
    val screen: MainScreen,
) {
    /**
     * Because kind is fixed at construction, an instance draws the same piece on every
     * composition.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                ComposeContentSlot(screen)
            }
            1 -> {
                // A new dialog host is created each time this branch composes, then filled and
                // configured before the card reads it.
                val dialog = DialogHost()
                // DialogContent(6, screen) returns a composable, which is called at once to emit
                // the dialog body.
                val wheel: @Composable () -> Unit = { DialogContent(6, screen)() }
                // The four-argument content that the shown dialog calls (ScreenStack) draws it with its composer.
                val icon = { _: Any?, _: Any?, composer: Any?, _: Any? -> (wheel as (Composer, Int) -> Unit)(composer as Composer, 0) }
                // Wraps the four-argument icon lambda as composable content, using a fixed integer
                // and the current composer, and installs it on the dialog with 0 as the first and
                // last arguments.
                dialog.setContent(0, ComposableLambdas.composableLambda(1535658920, icon, currentComposer), currentComposer, 0)
                dialog.cancelable = false
                val shape = MaterialTheme.shapes.medium
                // The card is transparent with zero elevation and is clipped to the same medium
                // shape it declares. Only its 70 dp tall content shows, 16 dp below whatever
                // precedes it.
                Card(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .height(70.dp)
                        .clip(MaterialTheme.shapes.medium),
                    shape = shape,
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    // CardContent receives the configured dialog and draws into the card's
                    // ColumnScope.
                    CardContent(dialog, 0)(this)
                }
                VerticalSpacer(16)
            }
            else -> {
                // Bottom alignment keeps the small arrow level with the lower text line.
                Row(verticalAlignment = Alignment.Bottom) {
                    // Weight 1 gives the texts all the width left after the 12 dp icon, which
                    // pushes the icon to the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "موجودی کیف پول:",
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge
                        )
                        val profile = screen.viewModel().appConfig.profileInfo
                        // Formatting runs only when a profile is present, and the price formatter
                        // receives the raw balance.
                        val balanceText = profile?.let { ComposeUtils.formatPrice(it.balance) }
                        Text(
                            text = "$balanceText تومان",
                            maxLines = 1
                        )
                    }
                    // Turned 90 degrees, shrunk to 12 dp and faded to 70 percent, the arrow is
                    // tinted onPrimary to match the primary-colored card that hosts this row in
                    // MainScreen.
                    Icon(
                        painter = rememberVectorPainter(AppIcons.arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(90f)
                            .size(12.dp)
                            .alpha(0.7f),
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                }
            }
        }
    }
}
