/*
 * Gathers Compose building blocks and small utilities that Java or Kotlin callers reach as static
 * calls. The composables take their data and callbacks as parameters and emit UI directly: a sheet
 * wired to UI events, a pinning wrapper for lazy layout items, a package type chooser that draws
 * one row per position, a bordered card, a loading switch and a radio row. The other helpers route
 * a key event before the view hierarchy sees it, fetch the global Koin container, and copy bytes
 * between buffers up to a cap.
 */
package app.compose

import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.KeyEventDispatcher
import events.UiEvents
import images.ImagePainters
import modifiers.shaped
import modifiers.styled
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import packagetype.Carton
import packagetype.Envelope
import resources.Drawables
import selection.SelectionState
import sheet.SheetBody
import sheet.SheetHost
import state.PackageFormState
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Composable helpers and shared utilities.
 */
object ComposeHelpers {

    @JvmField
    var fieldsFetched: Boolean = false

    @JvmField
    var cachedMethod: Method? = null

    /**
     * Shows the sheet content and registers a close action for it.
     */
    @Composable
    @JvmStatic
    fun SheetScreen(events: UiEvents) {
        val host = SheetHost()
        // The body and the close action share the same events object, and the close action is set
        // on the host that was built in this composition.
        host.Content(16) {
            SheetBody(events)
        }
        host.setOnClose { events.close() }
    }

    /**
     * Provides a pinnable container for one lazy layout item.
     */
    @Composable
    @JvmStatic
    fun PinnableItem(
        key: Any?,
        index: Int,
        pinnedItemList: LazyLayoutPinnedItemList,
        content: @Composable () -> Unit,
    ) {
        // Keying on both key and pinnedItemList makes a new pinnable item whenever either changes,
        // and keeps the same item across other recompositions.
        val pinnableItem = remember(key, pinnedItemList) { LazyLayoutPinnableItem(key, pinnedItemList) }
        // Index and parent are set again on every recomposition, because the item can move or its
        // parent container can change while the remembered object stays the same.
        pinnableItem.index = index
        pinnableItem.parentPinnableContainer = LocalPinnableContainer.current
        // Keyed on the item, so onDisposed runs when the item leaves composition or is replaced
        // after a key change.
        DisposableEffect(pinnableItem) { onDispose { pinnableItem.onDisposed() } }
        // Content below this point sees this item as its pinnable container, so any pin it asks
        // for goes through this item.
        CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
    }

    /**
     * Renders one entry of the package type choice: the header (0), carton (1) or envelope (2).
     */
    @Composable
    @JvmStatic
    fun PackageTypeOption(events: UiEvents, position: Int, state: PackageFormState) {
        val packageType = state.packageType
        // A fresh SelectionState is handed to whichever select callback the user triggers.
        val selection = SelectionState()
        // A position other than 0, 1 or 2 emits nothing.
        when (position) {
            0 -> {
                Text("\u0646\u0648\u0639 \u0628\u0633\u062a\u0647")
                // The asterisk uses the theme's error color next to the header label.
                Text("*", color = MaterialTheme.colorScheme.error)
            }
            1 -> {
                // Selection is derived from the type of packageType.current(), so this button is
                // on only while that value is a Carton.
                RadioButton(
                    selected = packageType.current() is Carton,
                    onClick = { events.selectCarton(selection) },
                )
                Text("\u06a9\u0627\u0631\u062a\u0646")
                Image(
                    painter = ImagePainters.painter(Drawables.carton()),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
            2 -> {
                RadioButton(
                    selected = packageType.current() is Envelope,
                    onClick = { events.selectEnvelope(selection) },
                )
                Text("\u067e\u0627\u06a9\u062a")
                Image(
                    painter = ImagePainters.painter(Drawables.envelope()),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
        }
    }

    /**
     * Renders a card surface with an optional border drawn when its width is positive.
     */
    @Composable
    @JvmStatic
    fun BorderedCard(
        modifier: Modifier = Modifier,
        color: Color = MaterialTheme.colorScheme.surface,
        borderColor: Color = MaterialTheme.colorScheme.outlineVariant,
        elevation: Dp = 0.dp,
        onClick: (() -> Unit)? = null,
        contentPadding: Dp = 16.dp,
        topPadding: Dp = 16.dp,
        borderWidth: Dp = 1.dp,
        shape: CornerBasedShape = MaterialTheme.shapes.medium,
        content: @Composable () -> Unit,
    ) {
        // Top padding comes before the border, so the border is drawn below the top gap. A
        // borderWidth of 0.dp or less leaves only the padding, for example the card with
        // borderWidth = 0.dp gets no border.
        val cardModifier = if (borderWidth > 0.dp) {
            modifier.padding(top = topPadding).border(borderWidth, borderColor, shape)
        } else {
            modifier.padding(top = topPadding)
        }
        Surface(modifier = cardModifier, shape = shape, shadowElevation = elevation) {
            // Background and click come before contentPadding, so the tappable, shaded area covers
            // the padding too. A null onClick adds an empty Modifier and the box is not clickable.
            Box(
                modifier = Modifier
                    .background(color, shape)
                    .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                    .padding(contentPadding),
            ) {
                content()
            }
        }
    }

    /**
     * Shows a centered loading indicator while loading, otherwise the data if there is any.
     */
    @Composable
    @JvmStatic
    fun LoadingContent(
        modifier: Modifier,
        isLoading: Boolean,
        data: Any?,
        loadingIndicator: (@Composable () -> Unit)?,
    ) {
        // Loading wins over data. When isLoading is false and data is null, nothing is emitted at
        // all.
        if (isLoading) {
            // The caller's modifier is applied to the box that centers the indicator.
            Box(modifier, contentAlignment = Alignment.Center) {
                if (loadingIndicator == null) {
                    // Without a caller-supplied indicator, the default circular progress indicator
                    // is shown.
                    CircularProgressIndicator(Modifier)
                } else {
                    loadingIndicator()
                }
            }
        } else {
            if (data != null) {
                Box(modifier) { dataContent(data) }
            }
        }
    }

    /**
     * Data is shown as its toString text; for example 42 renders as "42".
     */
    private val dataContent: @Composable (Any) -> Unit = { data ->
        Text(data.toString())
    }

    /**
     * Renders a full-width clickable row with a label and a radio button.
     */
    @Composable
    @JvmStatic
    fun RadioOptionRow(text: String, selected: Boolean, modifier: Modifier, clickable: () -> Unit) {
        // The row always fills the width and is clickable as a whole. The modifier parameter is
        // applied to the label only.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = clickable),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = modifier.styled().shaped(MaterialTheme.shapes.medium),
                style = MaterialTheme.typography.bodyLarge,
            )
            // The weighted spacer takes the free width and pushes the radio button to the row's
            // end.
            Spacer(Modifier.weight(1f))
            // The button shares the row's callback, so tapping either one does the same thing.
            RadioButton(selected = selected, onClick = clickable)
        }
    }

    /**
     * Before API 28, routes the key event to a view that captured this key earlier.
     */
    @JvmStatic
    fun dispatchKeyEventBeforeHierarchy(view: View, event: KeyEvent): Boolean =
        KeyEventDispatcher.dispatchBeforeHierarchy(view, event)

    /**
     * Returns the global Koin instance.
     */
    @JvmStatic
    fun koin(): Koin =
        GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")

    /**
     * Copies at most [maxBytes] bytes into [destination] and returns how many were copied.
     */
    @JvmStatic
    fun ByteBuffer.moveTo(destination: ByteBuffer, maxBytes: Int): Int {
        // size is the smallest of the cap, this buffer's remaining bytes and the destination's
        // free space. For example, 10 remaining, 4 free and maxBytes 6 give 4.
        val size = Math.min(maxBytes, Math.min(remaining(), destination.remaining()))
        // When everything left fits, put copies it directly and no limit change is needed.
        if (size == remaining()) {
            destination.put(this)
            return size
        }
        val oldLimit = limit()
        // The limit is narrowed temporarily so that put copies exactly size bytes; in the example
        // above the limit becomes position + 4.
        limit(position() + size)
        destination.put(this)
        // The old limit is restored, while position stays advanced by size, so the unread bytes
        // remain readable.
        limit(oldLimit)
        return size
    }
}
