/*
 * Builds the body of a suggestion card from a SuggestDialog's fields, in one of two layouts chosen
 * by action. With action 0 the whole card is a clickable image. Any other value gives a padded
 * column with an optional title, an optional right-aligned message and a row of up to two buttons.
 * Each clickable element gets a DialogCallback around the same SuggestDialog with its own code: 1
 * for the image, 6 for the coloured button and 7 for the text button. The text button's label is
 * drawn by LabelBlock in its plain-text case 2.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import callbacks.DialogCallback
import app.generated.resources.Res
import app.generated.resources.card_image
import app.sheet.SuggestDialog
import app.ui.buttons.ColoredButton
import org.jetbrains.compose.resources.painterResource

class CardContent(val localValues: SuggestDialog, val action: Int) : qb.f {

    // The same content as the composer-passing lambda that SuggestDialog hands to Y.f.b
    override fun invoke(scope: Any?, p: Any?, changed: Any?): Any? {
        // Wraps the composable overload so that the untyped entry point delegates to it; a scope
        // that is not a ColumnScope throws ClassCastException here.
        val content: @Composable () -> Unit = { this(scope as ColumnScope) }
        (content as (Q.p_2, Int) -> Unit)(p as Q.p_2, 0)
        return bb.B_2.a
    }

    // Content of a card; action selects the layout
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Every action other than 0, not only 1, selects the column layout.
        when (this.action) {
            0 -> {
                // Keyed on localValues, so recomposition reuses the same callback until a
                // different dialog object is passed in.
                val onClick = remember(localValues) { DialogCallback(localValues, 1) }
                Image(
                    painter = painterResource(Res.drawable.card_image),
                    contentDescription = "گردونه شانس",
                    modifier = Modifier.fillMaxSize().clickable(onClick = onClick)
                )
            }

            else -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    val title: String? = localValues.title
                    // Null fields are skipped rather than drawn empty. The fixed 56dp band,
                    // combined with wrapContentHeight and wrapContentWidth, centres the title
                    // inside that band.
                    if (title != null) {
                        Text(
                            text = title,
                            modifier = Modifier.height(56.dp).fillMaxWidth().wrapContentHeight().wrapContentWidth(),
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }

                    val message: String? = localValues.message
                    if (message != null) {
                        Text(
                            text = message,
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            textAlign = TextAlign.Right,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    // The row is emitted even when both label and hint are null; it then has no
                    // content but still adds its 32dp top padding.
                    Row(
                        modifier = Modifier.padding(top = 32.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val label: String? = localValues.label
                        if (label != null) {
                            val onClick = remember(localValues) { DialogCallback(localValues, 6) }
                            // Both buttons use weight(1f), so they split the row evenly when both
                            // are shown, and a lone button takes the whole width.
                            ColoredButton(
                                text = label,
                                modifier = Modifier.padding(horizontal = 16.dp).weight(1f),
                                color = localValues.backgroundColor,
                                onClick = onClick
                            )
                        }

                        // The text button's text comes from hint, not from label.
                        val actionText: String? = localValues.hint
                        if (actionText != null) {
                            val onClick = remember(localValues) { DialogCallback(localValues, 7) }
                            TextButton(
                                onClick = onClick,
                                modifier = Modifier.padding(end = 16.dp).weight(1f)
                            ) {
                                LabelBlock(actionText, 2)(this)
                            }
                        }
                    }
                }
            }
        }
    }

}
