/*
 * Gathers stateless helpers for the checkout screens: small Compose pieces that draw rows,
 * dividers and swatches and choose content from a view state; a pointer wait that returns on a
 * fresh press; an ISO-8601 style duration parser; range coercion; and index checks that build
 * their messages with lenientFormat. The duration helpers share one encoding: a Long shifted left
 * one bit, with the low bit clear for a nanosecond count and set for a millisecond count.
 * parseIsoDuration reads each number through parseLongSaturated and turns it into that form
 * through toDurationUnit, durationFromNanos, durationFromMillis and encodeOverflowDuration.
 * RenderCard and RenderTitledText draw their filler lines through RenderDivider, and
 * checkRangeBounds builds its messages through outOfBoundsMessage.
 */
package app.checkout2

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.google.common.base.Strings.lenientFormat

import app.typeinfo.TypeInfo

import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

import kotlin.math.max
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlin.time.DurationUnit

import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString

import app.checkout.AddressScreen
import app.content.MainContent
import app.empty.EmptyContent
import app.icons.LinkIcon
import app.loading.LoadingContent
import contract.ScreenState
import app.theme.LinkTint
import app.widgets.HorizontalSpacer

/**
 * Holds no fields, so nothing is shared between calls beyond what each member's arguments and
 * callees bring.
 */
object CommonUtils {
    /**
     * Returns a message rather than throwing it, so callers pick the exception type; the
     * negative-index case is checked before size, so index -1 with size -5 gives a message while
     * index 2 with size -5 throws IllegalArgumentException.
     */
    fun outOfBoundsMessage(index: Int, size: Int, desc: String): String =
        when {
            index < 0 -> lenientFormat("%s (%s) must not be negative", *arrayOf<Any?>(desc, index))
            size < 0 ->
                throw IllegalArgumentException("negative size: ".plus(size))
            else ->
                lenientFormat(
                    "%s (%s) must not be greater than size (%s)",
                    *arrayOf<Any?>(desc, index, size),
                )
        }

    /**
     * Draws a 10dp-wide bar filled with color; the 4dp vertical padding keeps it shorter than its
     * row.
     */
    @Composable
    fun ColorSwatch(modifier: Modifier, color: Color) {
        // The draw lambda is remembered with color as key, so Canvas gets the same lambda instance
        // until the color changes.
        Canvas(
            modifier = modifier.width(10.dp).padding(vertical = 4.dp),
            onDraw =
                remember<DrawScope.() -> Unit>(color) {
                    { drawRect(color = color) }
                },
        )
    }
    /**
     * Picks what to compose from the current viewState value of the screen's view model; only
     * ValueState carries data, and its value is handed to ValueContent.
     */
    @Composable
    fun RenderByState(screen: AddressScreen, state: ScreenState) {
        when (val mode = screen.viewModel.viewState.value) {
            LoadingState -> LoadingContent(screen, state)
            EmptyState -> EmptyContent(screen)
            // Composes nothing for this state, which leaves the slot empty.
            HiddenState -> Unit
            is ValueState -> ValueContent(screen, mode.value)
            ContentState -> MainContent(screen, state)
            CollapsedState -> showPanel(screen, isExpanded = false)
            ExpandedState -> showPanel(screen, isExpanded = true)
            OtherState -> showScaffold(screen)
        }
    }
    /**
     * Draws a 1dp-high filled line inset 8dp on each side; its length comes from the caller's
     * modifier, such as a weight in a Row.
     */
    @Composable
    fun RenderDivider(modifier: Modifier, color: Color = MaterialTheme.colorScheme.onSecondary) {
        Canvas(
            modifier =
                modifier
                    .padding(
                        horizontal = 8.dp
                    ).height(1.dp),
            onDraw =
                remember<DrawScope.() -> Unit>(color) {
                    { drawRect(color = color) }
                },
        )
    }
    /**
     * Lays out an optional icon, the title, a divider that takes the leftover width, and the
     * content, all centred vertically in one full-width row.
     */
    @Composable
    fun RenderCard(
        title: String,
        content: String,
        contentFontSize: TextUnit = MaterialTheme.typography.bodyLarge.fontSize,
        titleFontSize: TextUnit = MaterialTheme.typography.bodyLarge.fontSize,
        titleColor: Color = MaterialTheme.colorScheme.secondary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        icon: ImageVector? = null,
        onClick: ((String) -> Unit)? = null,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 6-unit spacers on both sides are only added with the icon, so a card without an
            // icon starts directly with the title.
            if (icon != null) {
                HorizontalSpacer(6)
                Icon(
                    painter = rememberVectorPainter(icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                HorizontalSpacer(6)
            }

            Text(
                text = title,
                color = titleColor,
                fontSize = titleFontSize,
            )

            // weight(1f) is resolved by the enclosing Row, so the divider stretches between title
            // and content whatever their widths.
            RenderDivider(Modifier.weight(1f))

            // With a click handler the content becomes a tappable link with a link icon; without
            // one it is plain text in the same colour and size.
            if (onClick != null) {
                val interactionSource = remember { MutableInteractionSource() }
                // Clipping to CircleShape before clickable limits the touch area to the clipped
                // shape; indication is null, so no ripple is drawn, and the remembered lambda,
                // keyed on content and onClick, passes the shown content string to the handler.
                Row(
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = remember(content, onClick) { { onClick(content) } },
                            ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HorizontalSpacer(2)
                    Icon(
                        painter = rememberVectorPainter(LinkIcon),
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = LinkTint,
                    )
                    HorizontalSpacer(4)
                    Text(
                        text = content,
                        color = contentColor,
                        fontSize = contentFontSize,
                    )
                    HorizontalSpacer(2)
                }
            } else {
                Text(
                    text = content,
                    color = contentColor,
                    fontSize = contentFontSize,
                )
            }
        }
    }
    /**
     * Shows a title, then a divider filling the gap, then the value drawn with a line through it.
     */
    @Composable
    fun RenderTitledText(
        title: String,
        value: String,
        fontSize: TextUnit = MaterialTheme.typography.bodyLarge.fontSize,
        titleColor: Color = MaterialTheme.colorScheme.secondary,
        valueColor: Color = MaterialTheme.colorScheme.onPrimary,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            Text(
                text = title,
                color = titleColor,
            )
            HorizontalSpacer(8)
            // The 12dp top padding pushes the 1dp line down toward the text rather than the row's
            // top; widthIn keeps at least 16dp of line when the texts are wide.
            RenderDivider(
                Modifier
                    .padding(top = 12.dp)
                    .widthIn(min = 16.dp)
                    .weight(1f),
            )
            Text(
                text = value,
                modifier = Modifier,
                color = valueColor,
                fontSize = fontSize,
                textDecoration = TextDecoration.LineThrough,
            )
        }
    }

    /**
     * Suspends across pointer events in the Main pass until one passes both tests, then returns
     * its first change; no value is returned until then, so the loop ends only by returning or by
     * cancellation of the calling scope.
     */
    suspend fun awaitFirstReady(pointerInputScope: AwaitPointerEventScope): PointerInputChange {
        while (true) {
            val event = pointerInputScope.awaitPointerEvent(PointerEventPass.Main)
            // Every change must have just gone down without being consumed
            if ((event.c and 0x42) != 0 &&
                event.changes.all { change -> !change.isConsumed && !change.previousPressed && change.pressed }
            ) {
                // Only the first change is returned even when several pointers qualify together.
                return event.changes[0]
            }
        }
    }

    /**
     * Parses strings of the form [+|-]P[nD][T[nH][nM][n[.f]S]] into the shifted Long encoding; for
     * example "PT1H30M" reads 1 with HOURS and then 30 with MINUTES, each folded into result
     * through zb.a_2.e.
     */
    fun parseIsoDuration(text: String): Long {
        if (text.length == 0) throw IllegalArgumentException("The string is empty")

        // A single leading sign is allowed; only '-' marks the result for negation at the end, and
        // "+" or "-" alone fails as having no components.
        val prefixLen = if (text[0] == '+' || text[0] == '-') 1 else 0
        val isNegative = prefixLen > 0 && text.startsWith('-')
        if (text.length <= prefixLen) throw IllegalArgumentException("No components")
        if (text[prefixLen] != 'P') throw IllegalArgumentException()

        var index = prefixLen + 1
        // "P" by itself, with nothing after it, is rejected.
        if (index == text.length) throw IllegalArgumentException()

        var result = 0L
        var prevUnit: DurationUnit? = null
        var inTimePart = false

        while (index < text.length) {
            if (text[index] == 'T') {
                // 'T' may appear once and must be followed by something, so "PT" and "PTT1H" both
                // throw.
                if (!inTimePart && ++index != text.length) {
                    inTimePart = true
                    continue
                } else {
                    throw IllegalArgumentException()
                }
            }

            // Read number + unit
            var numEnd = index
            // Signs and dots are accepted inside the number, so "1.5" and "-2" are captured whole;
            // their validity is checked later by the number parsing.
            while (numEnd < text.length && (text[numEnd] in '0'..'9' || text[numEnd] in "+-.")) numEnd++
            val number = text.substring(index, numEnd)
            if (number.isEmpty()) throw IllegalArgumentException()
            index += number.length

            // A number at the end of the string, such as "PT5", has no unit letter and throws
            // here.
            if (index < 0 || index >= text.length) throw IllegalArgumentException("Missing unit for value $number")
            val unitChar = text[index++]

            val unit = if (!inTimePart) {
                when (unitChar) {
                    'D' -> DurationUnit.DAYS
                    else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                }
            } else {
                when (unitChar) {
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> DurationUnit.SECONDS
                    else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                }
            }

            // Units must strictly decrease in DurationUnit order, so "PT1M1H" and a repeated
            // "PT1H1H" both throw, while "P1DT2H" passes.
            if (prevUnit != null && prevUnit <= unit) {
                throw IllegalArgumentException("Unexpected order of duration components")
            }
            prevUnit = unit

            val dotIndex = number.indexOf('.')
            // Only seconds may carry a fraction, and only with a digit before the dot; a fraction
            // on another unit, or ".5S", goes to the else branch, where parseLongSaturated hands
            // the text to Long.parseLong, which throws NumberFormatException.
            if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                val intPart = number.substring(0, dotIndex)
                result = zb.a_2.e(result, intPart.parseLongSaturated().toDurationUnit(unit))

                val fracPart = number.substring(dotIndex).toDouble()
                val fracAsNanos = mb.a_2.h(fracPart, unit, DurationUnit.NANOSECONDS)
                if (fracAsNanos.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")

                val ns = fracAsNanos.roundToLong()
                // A rounded fraction within the nanosecond bound is stored in nanosecond form;
                // otherwise the fraction is converted again with MILLISECONDS as target and stored
                // in millisecond form.
                val fracDuration =
                    if (ns in -4611686018426999999L..4611686018426999999L) {
                        ns.durationFromNanos()
                    } else {
                        mb.a_2.h(fracPart, unit, DurationUnit.MILLISECONDS).roundToLong().durationFromMillis()
                    }

                result = zb.a_2.e(result, fracDuration)
            } else {
                val value = number.parseLongSaturated()
                result = zb.a_2.e(result, value.toDurationUnit(unit))
            }
        }

        // The sign is applied once to the whole sum through zb.a_2.g, so "-PT1H30M" negates the
        // total rather than only the first component.
        return if (isNegative) zb.a_2.g(result) else result
    }

    /**
     * A given transform always wins; without one, null and CharSequence go to
     * StringBuilder.append, which writes null as "null", Char is appended as a character, and
     * anything else goes through toString.
     */
    fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
        when {
            transform != null -> builder.append(transform(element))
            element == null || element is CharSequence -> builder.append(element)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }

    /**
     * Builds a TypeInfo from the first type argument of this type info's Kotlin type,
     * using that argument's classifier as the class.
     */
    public fun TypeInfo.toKClassType(): TypeInfo {
        // Take first projection's type
        val typeArgType = this.kotlinType!!
            .arguments[0]
            .type!!

        // The classifier is expected to be a class
        val erasureType = typeArgType.classifier as KClass<*>

        // kotlinType!! and type!! throw NullPointerException when there is no Kotlin type or the
        // first argument is a star projection, arguments[0] throws when there are no arguments,
        // and the cast throws ClassCastException when the classifier is a type parameter.
        return TypeInfo(erasureType, typeArgType)
    }
    /**
     * Appends a border element drawn with a SolidColor brush of the given width and shape to this
     * modifier chain.
     */
    fun Modifier.borderModifier(width: Dp, color: Color, shape: Shape): Modifier =
        this.then(
            BorderModifierNodeElement(
                width,
                SolidColor(color),
                shape,
            )
        )
    /**
     * Equal bounds are allowed and give that bound; for example 5.0 in 1.0..3.0 gives 3.0, and NaN
     * fails both comparisons, so it is returned unchanged.
     */
    fun Double.coerceInDouble(minimumValue: Double, maximumValue: Double): Double {
        if (minimumValue > maximumValue) throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
        return this
    }

    /**
     * Same rules as coerceInDouble; a NaN receiver also comes back unchanged, since both
     * comparisons are false.
     */
    fun Float.coerceInFloat(minimumValue: Float, maximumValue: Float): Float {
        if (minimumValue > maximumValue) throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
        return this
    }

    /**
     * Inclusive on both ends: 0 with bounds 1 and 3 gives 1, 2 stays 2, and 9 gives 3.
     */
    fun Int.coerceInInt(minimumValue: Int, maximumValue: Int): Int {
        if (minimumValue > maximumValue) throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
        return this
    }

    /**
     * Used by the duration helpers to hold values within plus or minus 2^62−1 before shifting, so
     * the shifted result still fits in a Long.
     */
    fun Long.coerceInLong(minimumValue: Long, maximumValue: Long): Long {
        if (minimumValue > maximumValue) throw IllegalArgumentException(
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
        )
        if (this < minimumValue) return minimumValue
        if (this > maximumValue) return maximumValue
        return this
    }
    /**
     * max only caps the StringBuilder's starting capacity, estimated from the bytes already
     * buffered; the decoder itself is consulted only for its charset, and the text comes from
     * readString for UTF-8 or from String(bytes, charset) otherwise.
     */
    @OptIn(InternalIoApi::class)
    fun CharsetDecoder.decodeToString(input: Source, max: Int): String {
        val estimatedSize = minOf(max.toLong(), input.buffer.size).toInt()
        val result = StringBuilder(estimatedSize)

        if (this.charset() == Charsets.UTF_8) {
            result.append(input.readString())
        } else {
            y5.a_2.c(input)
            val bytes = input.readByteArray()
            result.append(String(bytes, this.charset()))
        }

        return result.toString()
    }
    // Millisecond-based values are stored with the low bit set
    fun encodeOverflowDuration(value: Long): Long =
        (value shl 1) + 1
    /**
     * Milliseconds within plus or minus 4611686018426 are multiplied by 1,000,000 and kept in
     * nanosecond form; for example 1500 becomes 1,500,000,000 ns, shifted left. Larger values are
     * clamped and kept in millisecond form.
     */
    fun Long.durationFromMillis(): Long {
        if (this in -4611686018426L..4611686018426L) {
            return (this * 1_000_000).durationFromNanos()
        }
        return encodeOverflowDuration(
            this.coerceInLong(-4611686018427387903L, 4611686018427387903L)
        )
    }
    // Nanosecond-based values are stored with the low bit clear
    fun Long.durationFromNanos(): Long = this shl 1
    /**
     * Encodes input from fromIndex up to toIndex in chunks through encodeToBytes, writing each
     * chunk to out and advancing i by the chunk's byte count.
     */
    fun encodeInto(encoder: CharsetEncoder, out: Sink, input: CharSequence, fromIndex: Int, toIndex: Int) {
        var i = fromIndex
        while (i < toIndex) {
            val bytes = encodeToBytes(encoder, input, i, toIndex)
            out.write(bytes, 0, bytes.size)

            if (bytes.size < 0) {
                throw IllegalStateException("Check failed.".toString())
            }

            i += bytes.size
        }
    }
    /**
     * Reads a decimal Long, returning Long.MIN_VALUE or Long.MAX_VALUE for long plain digit
     * strings instead of throwing; other strings go to Long.parseLong unchanged.
     */
    fun String.parseLongSaturated(): Long {
        val length = this.length
        val startIndex = if (length > 0 && this[0] in "+-") 1 else 0
        if (length - startIndex > 16) {
            // A plain digit string with more than 16 significant digits saturates to the sign's bound
            run findLongs@{
                // firstSignificant only advances while every earlier character was a zero, so
                // "000…0012" counts two significant digits and reaches parseLong, which returns
                // 12.
                var firstSignificant = startIndex
                for (k in startIndex until length) {
                    when (this[k]) {
                        '0' -> if (firstSignificant == k) firstSignificant++ // skip leading zeros
                        in '1'..'9' -> {}
                        else -> return@findLongs
                    }
                }
                // Any character outside 0–9 after the sign leaves this block early, so the length
                // test only applies to pure digit strings; 17 significant digits such as
                // "12345678901234567" already saturate.
                if (length - firstSignificant > 16) {
                    return if (this[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
                }
            }
        }

        // A leading '+' followed by a digit is dropped before parsing, so "+42" gives 42; strings
        // such as "+-1" fall through to Long.parseLong with the '+' kept.
        if (this.startsWith("+") && length > 1 && this[1] in '0'..'9') {
            return java.lang.Long.parseLong(this.drop(1))
        }

        return java.lang.Long.parseLong(this)
    }

    /**
     * Subtracts inset once from each dimension and floors at zero; Size(10, 4) deflated by 6 gives
     * Size(4, 0).
     */
    fun Size.deflateSize(inset: Float): Size = Size(
        width = max(
            0F,
            width - inset
        ),
        height = max(
            0F,
            height - inset
        )
    )

    /**
     * step is the size of the new step, while the direction comes from the receiver, so (10 downTo
     * 1) withStep 3 gives 10, 7, 4, 1.
     */
    infix fun IntProgression.withStep(step: Int): IntProgression {
        if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
        // fromClosedRange keeps first and last, and may trim the last element so the sequence
        // lands on a step, as in 1..10 with step 4 giving 1, 5, 9.
        return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
    }

    /**
     * Converts a count in unit to the shifted form; the bound passed to mb.a_2.j with NANOSECONDS
     * and unit decides whether the value is kept in nanosecond form or falls back to millisecond
     * form.
     */
    fun Long.toDurationUnit(unit: DurationUnit): Long {
        val maxNsInUnit = mb.a_2.j(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
        return if (this in -maxNsInUnit..maxNsInUnit) {
            mb.a_2.j(this, unit, DurationUnit.NANOSECONDS).durationFromNanos()
        } else {
            // Outside that range the value is converted through mb.a_2.i with MILLISECONDS as
            // target, then clamped and stored with the low bit set.
            val valueInMs = mb.a_2.i(this, unit, DurationUnit.MILLISECONDS)
            encodeOverflowDuration(valueInMs.coerceInLong(-4611686018427387903L, 4611686018427387903L))
        }
    }

    /**
     * Builds the half-open range this until end as an IntRange, so 0 until 3 gives 0..2.
     */
    operator fun Int.rangeUntil(
        end: Int
    ): IntRange {
        // end - 1 would wrap around from Int.MIN_VALUE to Int.MAX_VALUE, so that end yields the
        // empty range instead.
        if (end <= Int.MIN_VALUE) return IntRange.EMPTY
        return IntRange(start = this, endInclusive = end - 1)
    }

    /**
     * Returns silently for 0 <= index < size; otherwise throws IndexOutOfBoundsException whose
     * message is built by the when branches, for example "index (5) must be less than size (3)".
     */
    fun checkElementIndex(index: Int, size: Int) {
        when {
            index >= 0 && index < size -> return
            index >= 0 -> {
                // A negative size with a non-negative index throws IllegalArgumentException
                // instead of IndexOutOfBoundsException.
                if (size < 0) throw IllegalArgumentException("negative size: ".plus(size))
                lenientFormat(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size,
                )
            }
            else -> lenientFormat(
                "%s (%s) must not be negative",
                *arrayOf<Any?>("index", index),
            )
        }.let { throw IndexOutOfBoundsException(it) }
    }

    /**
     * Accepts 0 <= startIndex <= endIndex <= size, with an empty range such as 3..3 allowed, and
     * otherwise throws IndexOutOfBoundsException naming the first bound that is out of place.
     */
    fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
        when {
            startIndex < 0 || endIndex < startIndex || endIndex > size ->
                when {
                    // The start index is blamed first when it lies outside 0..size; for example
                    // start 7 with size 5 gives "start index (7) must not be greater than size
                    // (5)".
                    startIndex in 0..size -> {
                        when {
                            // With both ends inside 0..size, the only possible failure is reversed
                            // order, so start 2 and end 1 give "end index (1) must not be less
                            // than start index (2)".
                            endIndex in 0..size -> lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                endIndex,
                                startIndex,
                            )

                            else -> outOfBoundsMessage(index = endIndex, size = size, desc = "end index")
                        }
                    }

                    else -> outOfBoundsMessage(index = startIndex, size = size, desc = "start index")
                }.let { throw IndexOutOfBoundsException(it) }

            else -> {}
        }
    }
}
