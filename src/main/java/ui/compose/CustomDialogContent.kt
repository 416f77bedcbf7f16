/*
 * Fills a 200 dp tall box with a confetti effect and, layered above it, a centered column. The
 * column holds a heading, a message that embeds prizeTitle, and a clickable item that dismisses
 * the given SuggestDialog. The Box draws the confetti and the column in the same area, and zIndex
 * decides which one is on top.
 */
package ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.prize.prizeTitle
import app.sheet.SuggestDialog
import app.theme.AccentColor
import ui.components.ConfettiEffect
import ui.components.VerticalSpacer
import ui.components.showClickableItem

object CustomDialogContent {

    @Composable
    operator fun invoke(
        scope: ColumnScope,
        dialog: SuggestDialog
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(200.dp)) {
            // drawn below the texts (zIndex 0 vs 1)
            ConfettiEffect(Modifier.zIndex(0f).fillMaxSize(), 100, 400f, 200f);

            // The column repeats the Box's full width and 200 dp height, so Arrangement.Center
            // centers the texts within the whole confetti area.
            Column(
                modifier = Modifier.fillMaxWidth().height(200.dp).zIndex(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "\u062a\u0628\u0631\u06cc\u06a9",
                    modifier = Modifier.padding(16.dp),
                    color = AccentColor,
                    style = MaterialTheme.typography.headlineLarge
                );

                // prizeTitle is read during composition and interpolated into the message.
                Text(
                    text = "\u0634\u0645\u0627 $prizeTitle \u0628\u0631\u0646\u062f\u0647 \u0634\u062f\u06cc\u062f!!!",
                    modifier = Modifier.padding(16.dp)
                );

                VerticalSpacer(16);

                // remember keyed on dialog keeps the same lambda across recompositions and builds
                // a new one only when a different dialog is passed, so showClickableItem always
                // receives the dismiss call for the current dialog.
                val onClick = remember(dialog) { { dialog.dismiss() } };

                showClickableItem(
                    title = "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645",
                    onClick = onClick
                );
            }
        }
    }

}
