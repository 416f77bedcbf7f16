/*
 * Shared Compose pieces and small helpers: wrappers for drawing and tappable text, a vertical
 * picker that shows the selected item with its neighbours and snaps to a whole step when a drag
 * ends, a header card with a round badge over its top edge, an error screen with a retry button,
 * and a shimmer box. The picker keeps its scroll in one Animatable: drag deltas move it, the drag
 * end settles it, reports the new value and resets it to zero. Below the composables sit non-UI
 * helpers: an interval lookup by start index, checks that throw, a close that keeps an earlier
 * failure, and a version-aware Bundle read.
 */
package app.calendar

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import button.AppButton
import card.AppCard
import event.Event
import java.io.Closeable
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import model.HeaderData
import org.jetbrains.compose.resources.painterResource
import resources.Drawables
import settings.ThemeSettings
import state.HeaderState
import util.formatMessage
import util.headerBadgeIcon

@Composable
fun ContentBox(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // Spacer draws nothing of its own, so onDraw fills whatever size the caller's modifier gives,
    // and a modifier without a size gives zero area.
    Spacer(modifier.drawBehind(onDraw))
}

@Composable
fun PlainText(text: String, modifier: Modifier) {
    // The empty tap detector gives the text tap handling that does nothing on a tap.
    Text(
        text = text,
        modifier = modifier.pointerInput(Unit) { detectTapGestures { } },
        textAlign = TextAlign.Center,
    )
}

@Composable
fun RangeSlider(
    modifier: Modifier,
    itemLabel: (Int) -> String,
    value: Int?,
    onValueChange: (Int) -> Unit,
    lineColor: Color,
    list: List<Int>,
    textStyle: TextStyle,
) {
    val spacing = 8f
    val height = 80f
    val lineThickness = 2f
    // Each row is 80 / 2 = 40dp tall, and it is turned into pixels because the offset math works
    // in pixels, so at density 2 a step is 80px.
    val itemHeight = height / lineThickness
    val itemHeightPx = with(LocalDensity.current) { itemHeight.dp.toPx() }
    val scope = rememberCoroutineScope()
    // Holds the current drag in pixels: a positive value moves toward earlier items, a negative
    // one toward later items.
    val offset = remember { Animatable(0f) }
    val selectedIndex = list.indexOf(value)
    // The offset can move at most up to the first or the last item.
    val bounds = remember(value, list) {
        // With 5 items, index 1 selected and 80px steps, the bounds are -240..80, so a drag can
        // reach index 0 and index 4 but no further.
        Pair(-(list.size - 1 - selectedIndex) * itemHeightPx, selectedIndex * itemHeightPx)
    }
    // Bounds are applied on every recomposition so that snapTo and animateTo clamp to the current
    // list and value.
    offset.updateBounds(bounds.first, bounds.second)
    val remainder = offset.value % itemHeightPx
    val scrolled = offset.value
    // Whole steps shift the centre row, and the leftover shifts the rows smoothly: selected 2,
    // offset 170 and step 80 give 170/80 truncated to 2, so centre 0 and remainder 10.
    val centerIndex = maxOf(0, minOf(list.indexOf(value) - (scrolled / itemHeightPx).toInt(), list.size - 1))
    // The measure policy writes this width and the two line boxes read it, so the lines follow the
    // widest child.
    val lineWidth = remember { mutableStateOf(0.dp) }
    // Keyed so the same lambda survives recomposition, and each delta snaps within the bounds set
    // above.
    val onDelta: (Float) -> Unit = remember(scope, offset) {
        { delta -> scope.launch { offset.snapTo(offset.value + delta) } }
    }
    val draggableState = rememberDraggableState(onDelta)
    Layout(
        content = {
            Box(modifier.width(lineWidth.value).height(lineThickness.dp).background(lineColor, RectangleShape))
            Box(
                Modifier.padding(horizontal = 20.dp, vertical = spacing.dp)
                    .offset { IntOffset(0, remainder.roundToInt()) }
            ) {
                val itemModifier = Modifier.align(Alignment.Center)
                ProvideTextStyle(textStyle) {
                    // Only the centre row and its direct neighbours are composed, so at either end
                    // of the list only two rows show.
                    for (i in maxOf(0, centerIndex - 1)..minOf(list.size - 1, centerIndex + 1)) {
                        Text(
                            text = itemLabel(list[i]),
                            modifier = itemModifier.offset {
                                // Rows sit at whole steps from the centre, and the box around them
                                // adds the sub-step remainder.
                                IntOffset(0, ((i - centerIndex) * itemHeightPx).roundToInt())
                            },
                        )
                    }
                }
            }
            Box(modifier.width(lineWidth.value).height(lineThickness.dp).background(lineColor, RectangleShape))
        },
        modifier = modifier
            .draggable(
                draggableState,
                Orientation.Vertical,
                onDragStopped = {
                    scope.launch {
                        // Rounds to the nearest step: offset 130 with step 80 gives 1.625, so 2.
                        val steps = (offset.value / itemHeightPx).roundToInt()
                        offset.animateTo(steps * itemHeightPx)
                        // Reports the item the given number of steps from the old value, clamped
                        // to the list, and then resets the offset to zero so that the reported
                        // value now sits in the centre.
                        onValueChange(list[maxOf(0, minOf(list.indexOf(value) - steps, list.size - 1))])
                        offset.snapTo(0f)
                    }
                },
            )
            .padding(vertical = (spacing * lineThickness + height / 3).dp),
        // Stacks the children vertically and gives both lines the width of the widest child.
        measurePolicy = remember {
            MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                // With no children the layout falls back to the smallest allowed width.
                val layoutWidth = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
                lineWidth.value = layoutWidth.toDp()
                layout(layoutWidth, placeables.sumOf { it.height }) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
        },
    )
}

@Composable
fun SectionHeader(data: HeaderData, state: HeaderState) {
    // The same 32 sets the outer padding and the badge icon size.
    val topPadding = 32f
    Box(Modifier.padding(top = topPadding.dp).padding(horizontal = topPadding.dp).fillMaxWidth()) {
        AppCard(
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            elevation = 5,
            shape = MaterialTheme.shapes.extraLarge,
        ) {
            HeaderCardContent(data)
        }
        // The card is pushed 24dp down and this row is lifted 8dp, so the 70dp circle overlaps the
        // card's top edge.
        Row(
            modifier = Modifier.offset(y = (-8).dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(50))
                    .size(70.dp),
                contentAlignment = Alignment.Center,
            ) {
                Icon(painterResource(Drawables.headerIcon), null, Modifier, tint = MaterialTheme.colorScheme.primary)
                // Both icons are centred in the same box, so this one draws over the header icon.
                Icon(
                    painterResource(headerBadgeIcon()),
                    null,
                    Modifier.size(topPadding.dp),
                    tint = MaterialTheme.colorScheme.secondary,
                )
            }
        }
    }
}

@Composable
fun ActionButton(text: String = "ویرایش", onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text)
    }
}

@Composable
fun ErrorRetryView(message: String, event: Event, retryClick: (Event) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Two equal weights split the free height evenly above and below the image.
        Spacer(Modifier.weight(1f))
        Image(
            painterResource(
                if (ThemeSettings.isDarkMode.value == true) Drawables.errorImageDark else Drawables.errorImageLight
            ),
            null,
            Modifier.fillMaxWidth(0.9f),
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = formatMessage(message),
            modifier = Modifier.padding(16.dp),
            fontWeight = P0.w_2.i,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
        )
        VerticalSpace(16)
        AppButton(
            "تلاش مجدد",
            Modifier.width(200.dp),
            painterResource(Drawables.retryIcon),
            onClick = { retryClick(event) },
        )
        VerticalSpace(56)
    }
}

@Composable
fun ShimmerEffect(modifier: Modifier, type: Int = 1, color: Color = MaterialTheme.colorScheme.surface) {
    // Type and colour are passed unchanged to the shimmerEffect modifier on an otherwise empty
    // Box, so the caller's modifier must set its size.
    Box(modifier.shimmerEffect(type, color))
}

/**
 * Finds the interval whose start is at or below index while the next start is above it: starts [0,
 * 5, 10] and index 7 give 1, and an empty vector gives 0.
 */
fun binarySearchIndex(index: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
    var high = intervals.size - 1
    var low = 0
    while (low < high) {
        val middle = (high - low) / 2 + low
        val middleStart = intervals[middle].startIndex
        if (middleStart == index) {
            return middle
        }
        // A start above the index rules out the middle and everything after it.
        if (middleStart >= index) {
            high = middle - 1
            continue
        }
        low = middle + 1
        // low is still no greater than high here, so this read stays in range and can end the
        // search early when the index falls before the next start.
        if (index < intervals[low].startIndex) {
            return middle
        }
    }
    return low
}

fun checkArgument(condition: Boolean, message: String?) {
    if (!condition) {
        // The message may be null, in which case the exception has none.
        throw IllegalArgumentException(message)
    }
}

fun checkNonNegative(value: Int) {
    if (value < 0) {
        throw IllegalArgumentException()
    }
}

fun checkNotNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

@Throws(IOException::class)
fun closeSafely(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        // With no earlier failure, an exception from close propagates to the caller.
        if (cause == null) {
            closeable.close()
            return
        }
        // With an earlier failure, a close exception is attached to it as suppressed and not
        // thrown, so the earlier failure stays the one reported.
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
    // From API 34 the typed getParcelable is used with the class e.a_2, and older versions use the
    // untyped read with an instance check.
    if (Build.VERSION.SDK_INT >= 34) {
        return bundle.getParcelable(key, e.a_2::class.java)
    }
    val parcelable: Parcelable? = bundle.getParcelable(key)
    if (e.a_2::class.java.isInstance(parcelable)) {
        return parcelable
    }
    // A missing key or a value of another type both give null.
    return null
}
