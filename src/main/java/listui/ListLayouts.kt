// Compose foundation's LazyColumn under the name its callers give it.
package listui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds PaddedList, which Java code calls with a Composer and a defaults mask in place of Kotlin's
 * default arguments.
 */
object ListLayouts {
    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content) with reverseLayout false, which
     * callers don't pass; each set bit of defaults (1 modifier, 2 state, ... 128 userScrollEnabled,
     * in LazyColumn's order) leaves that argument at LazyColumn's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PaddedList(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // A set bit substitutes LazyColumn's default, computed inside the composable lambda, so
        // rememberLazyListState and ScrollableDefaults.flingBehavior run in composition. A clear
        // bit takes the argument as given, and a null one makes !! throw NullPointerException. For
        // example, defaults of 70 (2 + 4 + 64) remember a fresh state and use zero padding and the
        // default fling. In that case modifier, verticalArrangement and horizontalAlignment must
        // be passed non-null. Bit 8 is never read, since reverseLayout is always false. The lambda
        // is invoked with 0, not with changed.
        val c: @Composable () -> Unit = {
            LazyColumn(
                if ((defaults and 1) != 0) Modifier else modifier!!,
                if ((defaults and 2) != 0) rememberLazyListState() else state!!,
                if ((defaults and 4) != 0) PaddingValues(0.dp) else contentPadding!!,
                false,
                if ((defaults and 16) != 0) Arrangement.Top else verticalArrangement!!,
                if ((defaults and 32) != 0) Alignment.Start else horizontalAlignment!!,
                if ((defaults and 64) != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
                if ((defaults and 128) != 0) true else userScrollEnabled,
                content as LazyListScope.() -> Unit,
            )
        }
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
