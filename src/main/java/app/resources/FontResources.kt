/*
 * Wraps the Compose Multiplatform resource Font loader in one composable call for the app's fonts.
 */
package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import org.jetbrains.compose.resources.FontResource

object FontResources {
    /** org.jetbrains.compose.resources.Font(resource). */
    @Composable
    fun rememberFont(resource: FontResource): Font = org.jetbrains.compose.resources.Font(resource)
}
