/*
 * Holds an open flag and draws its content only while the flag is set. Closing is one-way, because
 * the private flag is only ever set to false, so a closed sheet needs a new instance to show
 * again.
 */
package ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A sheet on the lower part of a screen: its content on a surface with rounded top corners. Content
 * draws it until finish() closes it.
 */
class BottomSheet {
    /**
     * The flag is backed by Compose state, so calling finish() from any callback makes the next
     * recomposition of Content draw nothing.
     */
    private var open by mutableStateOf(true)

    @Composable
    fun Content(padding: Int, content: @Composable ColumnScope.() -> Unit) {
        if (!open) return
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            shadowElevation = 8.dp,
        ) {
            // The padding applies to all four sides of the content column, in dp.
            Column(Modifier.padding(padding.dp), content = content)
        }
    }

    fun finish() {
        open = false
    }
}
