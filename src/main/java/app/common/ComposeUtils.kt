/*
 * Holds composable helpers called with an explicit Composer: a square spacer and the action bar's
 * back button.
 */
package app.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.NavigationHost

/** Composer-style pieces of the parcel screen. */
object ComposeUtils {
    /** A Spacer of size dp each way (its row or column takes the side it runs along). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Space(size: Int, composer: Composer, changed: Int, defaults: Int) {
        w.c_2.b(composer, Modifier.size(size.dp))
    }

    /** The action bar's leading content: the screen's back button (BaseScreen.handleAction's back). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LeadingContent(composer: Composer) {
        // The lambda runs in the caller's composition through its Composer-taking function type;
        // its button calls NavigationHost.back, and its icon has no content description.
        val c: @Composable () -> Unit = {
            IconButton(onClick = { NavigationHost.back() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
