package app.estimate.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The last item of a quote screen's estimate list: space under the rows. */
val ServiceListScreen.Companion.quoteFooter: @Composable LazyItemScope.() -> Unit
    get() = { Spacer(Modifier.height(16.dp)) }

/** The last item of the other estimate lists: space under the rows. */
val ServiceListScreen.Companion.defaultFooter: @Composable LazyItemScope.() -> Unit
    get() = { Spacer(Modifier.height(16.dp)) }
