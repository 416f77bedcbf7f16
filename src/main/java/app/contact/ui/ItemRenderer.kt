/*
 * Holds fixed Compose pieces for the contact list: spacers for list items and the label content of
 * the card that uses the profile as receiver.
 */
package app.contact.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ItemRenderer {
    /**
     * A 5 dp gap placed as a list item.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(5.dp))
    }

    /**
     * Label content drawn inside the card that SectionRenderer's citySection builds.
     */
    val selfReceiverContent: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text("خودم گیرنده هستم")
        }
    }

    /**
     * A 16 dp gap at the end of the list.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
