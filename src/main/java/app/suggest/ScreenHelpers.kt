/*
 * Collects standalone Compose and file helpers for the suggestion screens, none of which keep
 * state between calls. The Compose side draws a swipe-revealed back arrow, a clickable step
 * indicator built from one labelled circle per step, a pass-through lazy grid and a registration
 * sheet header chosen from the current destination. The file side memory-maps a content URI,
 * reserves a uniquely named cache file and copies a raw resource or stream into it. The usual file
 * order is createTempFontFile, then copyRawResourceToFile or copyStreamToFile, with safeClose
 * swallowing close failures.
 */
package app.suggest

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.StrictMode
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.destination.DestinationViewModel
import app.generated.resources.Res
import app.generated.resources.ic_add
import app.generated.resources.ic_order
import app.navigation.Destination
import app.registration.RegistrationDestination
import app.sheet.SheetHeader
import app.spec.ScreenSpec
import contract.ScreenState
import app.ui.SheetContainer
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import org.jetbrains.compose.resources.painterResource
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object ScreenHelpers {
    fun getDefaultSpec(): ScreenSpec = ScreenState.default

    @Composable
    fun rememberScrollPosition(): ScrollState {
        // Starts at the top; rememberScrollState is saveable, so the position survives recreation.
        return rememberScrollState(0)
    }

    fun applyScrollModifier(modifier: Modifier, scrollState: ScrollState): Modifier {
        // The incoming modifier chain is kept and vertical scrolling is appended after it, driven
        // by the caller's ScrollState.
        return modifier.composed { Modifier.verticalScroll(scrollState) }
    }

    @Composable
    fun drawPlaceholder() {
        SuggestionHelpers.showSharedForm { }
    }

    @Composable
    fun drawBackButton(swipeThreshold: Float = 100f, content: @Composable () -> Unit) {
        // Horizontal drag in pixels, summed since the gesture began; rightward drags add and
        // leftward drags subtract.
        var dragOffset by remember { mutableStateOf(0f) }
        var showArrow by remember { mutableStateOf(false) }
        // 50.dp puts the arrow just inside the left edge, while -200.dp parks it off screen; the
        // spring animates between the two.
        val arrowOffset by animateDpAsState(
            targetValue = if (showArrow) 50.dp else (-200).dp,
            animationSpec = spring()
        )
        Box(
            modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                // The arrow slides in once the horizontal drag passes the threshold
                detectHorizontalDragGestures(
                    onDragEnd = {
                        dragOffset = 0f
                        showArrow = false
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        dragOffset += dragAmount
                        showArrow = dragOffset > swipeThreshold
                    }
                )
            },
            contentAlignment = Alignment.Center
        ) {
            // Drawn before the icon so the arrow sits on top of the content.
            content()
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = "Back",
                modifier = Modifier.align(Alignment.CenterStart).offset(x = arrowOffset)
            )
        }
    }

    @Composable
    fun drawSelectableRow(
        modifier: Modifier = Modifier.offset(x = 30.dp),
        stepCount: Int,
        currentStep: Int,
        labels: ArrayList<String>,
        color: Color = MaterialTheme.colorScheme.outlineVariant,
        selectItem: (Int) -> Unit
    ) {
        // One label per step; missing labels stay empty, extra ones are ignored
        val segments = ArrayList<String>(stepCount)
        // Pre-fill one empty slot per step so indexing by step - 1 below never goes out of range,
        // even with fewer labels than steps.
        var i = 0
        while (i < stepCount) {
            segments.add("")
            i++
        }
        var j = 0
        // Example: stepCount 3 and labels [A, B, C, D] give [A, B, C]; labels [A] give [A, "",
        // ""].
        labels.forEach { label ->
            if (j < stepCount) {
                segments[j] = label
            }
            j++
        }

        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Steps are 1-based, so selectItem and index receive 1..stepCount; stepCount 0 draws
            // an empty row.
            var k = 1
            while (k <= stepCount) {
                // Copies k because the click lambda would otherwise capture the mutable var and
                // report stepCount + 1 after the loop ends.
                val step = k
                val interactionSource = remember { MutableInteractionSource() }
                // With currentStep 2 and stepCount 3, step 1 is done, step 2 is current, and step
                // 3 is pending and last, so it draws no trailing divider.
                drawColoredLabel(
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { selectItem(step) }
                        )
                        .weight(1f),
                    index = step,
                    isDone = step < currentStep,
                    isCurrent = step == currentStep,
                    isLast = step == stepCount,
                    text = segments[step - 1],
                    color = color.value.toLong()
                )
                k++
            }
        }
    }

    @Composable
    fun drawColoredLabel(modifier: Modifier, index: Int, isDone: Boolean, isCurrent: Boolean, isLast: Boolean, text: String, color: Long) {
        // Only isDone drives the transition; isCurrent is read inside the target lambdas.
        val transition = updateTransition(targetState = isDone, label = "")
        // Done steps fill with the primary colour, while current and pending steps use the
        // caller's colour.
        val circleColor by transition.animateColor(transitionSpec = { spring() }) { done ->
            if (done) MaterialTheme.colorScheme.primary else Color(color.toULong())
        }
        // Only pending steps, neither done nor current, take the caller's colour; current and done
        // labels use primary.
        val textColor by transition.animateColor(transitionSpec = { spring() }) { done ->
            if (!done && !isCurrent) Color(color.toULong()) else MaterialTheme.colorScheme.primary
        }
        // Pending steps get a faint 20 % alpha primary border, while current and done steps get
        // full primary.
        val borderColor by transition.animateColor(transitionSpec = { spring() }) { done ->
            if (!done && !isCurrent) {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
            } else {
                MaterialTheme.colorScheme.primary
            }
        }
        val border = BorderStroke(2.dp, borderColor)
        val fontSize by remember { mutableStateOf(12.sp) }

        Row(modifier = modifier) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.size(24.dp)) {
                    Surface(
                        modifier = Modifier.align(Alignment.Center),
                        shape = CircleShape,
                        color = circleColor,
                        border = border
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // A done step shows a check mark instead of its number; the number is
                            // tinted with the border colour.
                            if (isDone) {
                                Icon(imageVector = Icons.Rounded.Check, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
                            } else {
                                Text(text = index.toString(), color = borderColor)
                            }
                        }
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 3.dp),
                    color = textColor,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The 11.dp top padding centres the 2.dp line on the 24.dp circle, since 12 minus half
            // of 2 is 11.
            if (!isLast) {
                HorizontalDivider(
                    modifier = Modifier.padding(top = 11.dp),
                    thickness = 2.dp,
                    color = circleColor
                )
            }
        }
    }

    @Composable
    fun drawGrid(
        columns: GridCells,
        modifier: Modifier,
        state: LazyGridState = rememberLazyGridState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        content: LazyGridScope.() -> Unit
    ) {
        // Forwards every argument unchanged, so the defaults match the ones declared on this
        // function.
        LazyVerticalGrid(
            columns = columns,
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            content = content
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun drawSlot(itemProvider: LazyLayoutItemProvider, stateHolder: Any, index: Int, key: Any) {
        (stateHolder as SaveableStateHolder).SaveableStateProvider(key) {
            itemProvider.Item(index, key)
        }
    }

    @Composable
    fun showRegistrationSheet() {
        // The sheet shows only for a registration destination whose form has no error and is not
        // loading; otherwise nothing is composed.
        val destination = DestinationViewModel.state.value as Destination?
        if (destination is RegistrationDestination &&
            destination.form.state.value.error == null &&
            !destination.form.state.value.isLoading
        ) {
            // Kind 0 uses the order icon; kind 1 and every other kind use the add icon, each with
            // its own title.
            val header = when (destination.kind) {
                0 -> SheetHeader(
                    painterResource(Res.drawable.ic_order),
                    "\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634"
                )
                1 -> SheetHeader(
                    painterResource(Res.drawable.ic_add),
                    "\u062b\u0628\u062a \u0622\u062f\u0631\u0633 \u062c\u062f\u06cc\u062f"
                )
                else -> SheetHeader(
                    painterResource(Res.drawable.ic_add),
                    "\u062b\u0628\u062a \u0628\u0633\u062a\u0647 \u062c\u062f\u06cc\u062f"
                )
            }
            // An empty title draws the icon alone rather than a row with blank text.
            if (header.title.length == 0) {
                SheetContainer {
                    Icon(painter = header.icon, contentDescription = null)
                }
            } else {
                SheetContainer {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(painter = header.icon, contentDescription = null)
                        Text(text = header.title)
                    }
                }
            }
        }
    }

    fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
        val contentResolver = context.contentResolver
        return try {
            // use closes the descriptor on every path, including the early return, and it also
            // accepts a null descriptor.
            contentResolver.openFileDescriptor(uri, "r", null).use { pfd ->
                if (pfd == null) {
                    return null
                }
                FileInputStream(pfd.fileDescriptor).use { fis ->
                    val fc = fis.channel
                    val size = fc.size()
                    // Maps the whole file read-only from offset 0; the mapping stays valid after
                    // the stream and channel are closed.
                    fc.map(FileChannel.MapMode.READ_ONLY, 0, size)
                }
            }
        } catch (e: IOException) {
            // Only IOException becomes null; other exceptions from the resolver propagate to the
            // caller.
            null
        }
    }

    fun createTempFontFile(context: Context): File? {
        // Example: pid 1234 and tid 5678 give names ".font1234-5678-0" through ".font1234-5678-99"
        // in the cache directory.
        val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
        val targetDir = context.cacheDir ?: return null
        var fd = 0
        while (fd < 100) {
            val file = File(targetDir, prefix + fd)
            try {
                // createNewFile returns false when the name already exists, so the loop moves on
                // to the next suffix; an IOException is treated the same way.
                if (file.createNewFile()) {
                    return file
                }
            } catch (e: IOException) {
            }
            fd++
        }
        // Reached after 100 failed attempts.
        return null
    }

    fun copyRawResourceToFile(fontFile: File, resources: Resources, resId: Int): Boolean {
        var inputStream: InputStream? = null
        return try {
            // A bad resId throws out of here; finally then calls safeClose with null, which does
            // nothing.
            inputStream = resources.openRawResource(resId)
            copyStreamToFile(fontFile, inputStream)
        } finally {
            safeClose(inputStream)
        }
    }

    fun copyStreamToFile(fontFile: File, input: InputStream): Boolean {
        // Relaxes StrictMode so this thread may write to disk; the old policy is restored in
        // finally whether the copy succeeds or fails.
        val oldPolicy = StrictMode.allowThreadDiskWrites()
        var out: FileOutputStream? = null
        try {
            // append is false, so any existing content is replaced rather than extended.
            out = FileOutputStream(fontFile, false)
            val buffer = ByteArray(1024)
            var len: Int
            // Copies in 1024-byte chunks until read returns -1; a short read writes only len
            // bytes.
            while (input.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
            return true
        } catch (e: IOException) {
            e.message
            // Any IOException from opening, reading or writing reports false; the file may then
            // hold partial data.
            return false
        } finally {
            // The caller owns and closes the input; only the output stream opened here is closed.
            safeClose(out)
            StrictMode.setThreadPolicy(oldPolicy)
        }
    }

    fun safeClose(closeable: Closeable?) {
        // Null is allowed so callers can pass a stream that failed to open; a failure during close
        // is ignored.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
            }
        }
    }

    fun Attributes.copyAttributes(other: Attributes) {
        // Keys present in both are overwritten with other's value; keys only in the receiver are
        // kept.
        other.allKeys.forEach { key ->
            @Suppress("UNCHECKED_CAST")
            put(key as AttributeKey<Any>, other[key])
        }
    }
}
