/*
 * Collects Compose UI pieces and standalone helpers. DatePicker keeps year, month and day in
 * remembered state and feeds each one to a NumberPicker. It reports every change as a MonthInfo,
 * and computeMonthLength bounds the day range using a 33-year leap cycle and today's date.
 * Candidates draws a row of joined outlined buttons: its own click selection drives borders,
 * stacking and the slot call, while an optional selectedIndex drives the fill colors. The
 * remaining functions share no state: they feed pointer events into a VelocityTracker, fit a
 * polynomial of up to degree 2 by least squares, convert durations, drain streams, parse unsigned
 * numbers and format messages.
 */
package app.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.date.MonthInfo
import app.date.SelectedDate
import app.sheet.DeleteButtonContent
import app.text.checkRadix
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.sqrt
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Wraps the width as dp and the color as a single-color brush; Candidates uses it with width 1 for
 * its segment borders.
 */
fun createBorder(color: Color, width: Float): BorderStroke {
    return BorderStroke(width.dp, SolidColor(color))
}


/**
 * Today's date is recomputed on every composition, but year, month and day are remembered, so they
 * start at today and afterwards change only through the pickers. Each picker callback writes its
 * own field first and then reports all three, so the listener sees the new value together with the
 * other two current ones.
 */
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    onSelectedDateChange: (MonthInfo) -> Unit
) {
    val currentDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    val todayDate = SelectedDate()
    todayDate.set(currentDate.year, currentDate.monthNumber, currentDate.dayOfMonth)
    val todayInfo by lazy { MonthInfo(todayDate.year, todayDate.month, todayDate.day) }

    val selectedDate = SelectedDate()
    selectedDate.set(currentDate.year, currentDate.monthNumber, currentDate.dayOfMonth)
    // Keyed on Unit, so the listener hears today's date once, when the picker enters composition
    // and before any user change.
    LaunchedEffect(Unit) {
        onSelectedDateChange(MonthInfo(selectedDate.year, selectedDate.month, selectedDate.day))
    }
    var year by remember { mutableStateOf(selectedDate.year) }
    var month by remember { mutableStateOf(selectedDate.month) }
    var day by remember { mutableStateOf(selectedDate.day) }

    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // If the current year is Y, the range is Y-200..Y, so no future year is offered.
            NumberPicker(
                modifier = Modifier.weight(0.25f),
                value = year,
                onValueChange = { value ->
                    year = value
                    onSelectedDateChange(MonthInfo(year, month, day))
                },
                range = IntRange(todayInfo.year - 200, todayInfo.year),
                textStyle = textStyle
            )

            // Month values are the numbers 1 to 12, shown through todayInfo.monthName. In the
            // current year the upper end shrinks to today's month, so later months are not offered
            // until another year is picked.
            NumberPicker(
                modifier = Modifier.weight(0.5f),
                label = { value -> todayInfo.monthName(value) },
                value = month,
                onValueChange = { value ->
                    month = value
                    onSelectedDateChange(MonthInfo(year, month, day))
                },
                range = IntRange(1, if (year == todayInfo.year) todayInfo.month else 12),
                textStyle = textStyle
            )

            // The day range is recomputed from month and year on each composition, so it follows
            // picks made in the other two pickers.
            NumberPicker(
                modifier = Modifier.weight(0.25f),
                value = day,
                onValueChange = { value ->
                    day = value
                    onSelectedDateChange(MonthInfo(year, month, day))
                },
                range = IntRange(1, computeMonthLength(month, year, todayInfo)),
                textStyle = textStyle
            )
        }
    }
}

/**
 * Months 1 to 6 get 31 days, month 12 gets 29 or 30 from the break-table cycle, and every other
 * value, 7 to 11 included, falls to the 30-day branch. The result is then cut down to today's day
 * when the month is the current one.
 */
private fun computeMonthLength(month: Int, year: Int, today: MonthInfo): Int {
    var daysInMonth: Int
    if (month == 12) {
        // The last month has 30 days in a leap year, found from the 33-year cycles between these break years
        val breaks =
            intArrayOf(-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178)
        var previousBreak = breaks[0]

        var leap = 0
        // Finds the break interval holding year. A year at or past the last break never reaches
        // the break statement, so leap stays 0 and the month gets 30 days.
        for (index in 1 until 20) {
            val nextBreak = breaks[index]
            var jump = nextBreak - previousBreak
            // Breaks are skipped while year is at or past them, leaving previousBreak as the start
            // of the interval holding year and jump as that interval's length.
            if (year >= nextBreak) {
                previousBreak = nextBreak
                continue
            }
            var yearsSinceBreak = year - previousBreak
            if ((jump % 33) == 4) {
                val remaining = jump - yearsSinceBreak
            }
            // A year fewer than six years before the next break is re-based: overshoot is
            // negative, and jump grows by 4 before being rounded down to whole 33-year cycles.
            // Example: between 1210 and 1635, year 1632 has 422, 425 - 422 = 3, jump becomes 429
            // and the position becomes 429 - 3 = 426, later 427, so (31 - 1) % 4 = 2 and month 12
            // has 29 days.
            if ((jump - yearsSinceBreak)
                < 6
            ) {
                val overshoot = yearsSinceBreak - jump
                jump += 4
                yearsSinceBreak = (jump / 33) * 33 + overshoot
            }
            yearsSinceBreak++
            leap = ((yearsSinceBreak % 33) - 1) % 4
            // A position that is a multiple of 33 makes the expression -1; mapping it to 4 keeps
            // such years at 29 days.
            if (leap == -1) {
                leap = 4
            }
            break
        }

        if (leap == 0) {
            daysInMonth = 30
        } else {
            daysInMonth = 29
        }
    } else if (month in 1..6) {
        daysInMonth = 31
    } else {
        daysInMonth = 30
    }
    // Days after today cannot be picked in the current month
    if (year == today.year && month == today.month && today.day < daysInMonth) {
        daysInMonth = today.day
    }
    return daysInMonth
}


/**
 * Emits nothing; with no body, it needs no restart scope of its own.
 */
@Composable
@NonRestartableComposable
fun EmptyContent() {
}

/**
 * A text button tinted with the theme's error color, with DeleteButtonContent as its content;
 * enabled is passed to both the button and its content.
 */
@Composable
fun SelectableChip(
    enabled: Boolean = true,
    label: String? = null,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
        interactionSource = interactionSource
    ) {
        DeleteButtonContent(enabled = enabled, label = label)
    }
}

/**
 * Two selections coexist. The remembered selected index sets border strength and stacking and is
 * the value slot receives. A non-null selectedIndex from the caller overrides only which button is
 * filled.
 */
@Composable
fun Candidates(
    modifier: Modifier = Modifier,
    labels: List<String>,
    items: List<Any> = ArrayList(),
    selectedIndex: Int?,
    slot: @Composable (Int) -> Unit
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        val cornerRadius = 10.dp
        var showSlot by remember { mutableStateOf(false) }
        val selected = remember { mutableIntStateOf(0) }
        // Shows the slot once after a candidate was clicked
        if (showSlot) {
            slot(selected.intValue)
            // Clearing the flag in the same pass means slot is called only in the composition that
            // follows a click, with the clicked index.
            showSlot = false
        }

        labels.forEachIndexed { index, label ->
            val itemModifier = if (index == 0) {
                Modifier.offset(0.dp, 0.dp).zIndex(if (selected.intValue == 0) 1f else 0f)
            } else {
                // Each button after the first shifts left by its index in dp, so its 1 dp border
                // overlaps the previous one; the third button moves -2 dp. The selected button
                // gets zIndex 1, so its full-strength border draws over its neighbours' faded
                // ones.
                Modifier.offset((index * -1).dp, 0.dp).zIndex(if (selected.intValue == index) 1f else 0f)
            }
            // Only the outer ends are rounded: the first button on its start corners, the last on
            // its end corners. With a single label the first branch wins, so only the start
            // corners are rounded.
            val shape = if (index == 0) {
                RoundedCornerShape(cornerRadius, 0.dp, 0.dp, cornerRadius)
            } else if (index == labels.size - 1) {
                RoundedCornerShape(0.dp, cornerRadius, cornerRadius, 0.dp)
            } else {
                RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
            }
            val borderColor = if (selected.intValue == index) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.75f)
            }
            val border = createBorder(borderColor, 1f)
            val colors = if (selectedIndex != null) {
                if (selectedIndex == index) {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        contentColor = MaterialTheme.colorScheme.primary
                    )
                }
            } else if (selected.intValue == index) {
                ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            } else {
                ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    contentColor = MaterialTheme.colorScheme.primary
                )
            }

            // A click records the index and raises showSlot, which recomposes the row so that it
            // calls slot.
            OutlinedButton(
                onClick = {
                    selected.intValue = index
                    showSlot = true
                },
                modifier = itemModifier,
                shape = shape,
                colors = colors,
                border = border
            ) {
                Text(text = label)
            }
        }
    }
}

/**
 * Feeds one pointer change into the per-axis trackers by writing their sample buffers directly. It
 * must see every change of a gesture in order, because each call stores the event time and the
 * lift check compares against the previous one.
 */
fun trimBuffers(tracker: VelocityTracker, event: PointerInputChange) {
    val yTracker = tracker.yVelocityTracker
    val xTracker = tracker.xVelocityTracker
    val uptime = event.uptimeMillis
    // A pointer down starts a new gesture
    if (event.changedToDownIgnoreConsumed()) {
        // Resetting on down keeps a new gesture's velocity from mixing with points from the
        // previous gesture.
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        tracker.lastMoveEventTimeStamp = 0L
    }
    // Any change other than a lift adds its batched historical points before the current point, so
    // samples stay in time order; a lift adds no point.
    if (!event.changedToUpIgnoreConsumed()) {
        val historical = event.historical

        for (index in historical.indices) {
            val change = historical[index]
            val changeUptime = change.uptimeMillis
            val changePosition = change.position
            xTracker.addDataPoint(changeUptime, changePosition.x)

            yTracker.addDataPoint(changeUptime, changePosition.y)
        }
        val position = event.position
        xTracker.addDataPoint(uptime, position.x)

        yTracker.addDataPoint(uptime, position.y)
    }
    // The pointer was lifted after resting for more than 40 ms
    if (event.changedToUpIgnoreConsumed() && (uptime - tracker.lastMoveEventTimeStamp) > 40L) {
        // Example: a previous event at 1000 ms and a lift at 1050 ms is a 50 ms gap, so the
        // samples are cleared; a lift at 1030 ms keeps them.
        xTracker.samples.fill(null)
        xTracker.index = 0
        yTracker.samples.fill(null)
        yTracker.index = 0
        tracker.lastMoveEventTimeStamp = 0L
    }
    // Set on every call, including a down, which also overwrites the 0 written by the resets
    // above.
    tracker.lastMoveEventTimeStamp = uptime
}
/**
 * Without reversed, an offset at or after start becomes offset - start. An offset before start
 * becomes 0 when it is at least end - start, and is otherwise returned unchanged. Example: with
 * start 2 and end 5, offset 4 gives 2 and offset 1 gives 1; with start 4 and end 5, offset 1 gives
 * 0.
 */
fun computeOffset(offset: Int, start: Int, end: Int, reversed: Boolean): Int {
    if (start >= end) {
        // An empty or inverted span gives 0 when reversed, and otherwise the non-positive end -
        // start.
        return if (reversed) 0 else end - start
    }
    if (if (reversed) end - start > offset else start <= offset) {
        if (!reversed) {
            return offset - start
        }
    } else {
        // With reversed, offsets below end - start come back unchanged. At or above it, the result
        // is end - start while start is past offset, and offset - start otherwise. Example: with
        // start 10 and end 12, offset 1 gives 1, offset 5 gives 2 and offset 11 gives 1.
        if (if (reversed) start > offset else end - start <= offset) {
            return if (reversed) end - start else 0
        }
        if (reversed) {
            return offset - start
        }
    }
    return offset
}
/**
 * TimeUnit.convert truncates, so converting one source unit to a coarser target yields 0. In that
 * case the code divides by how many source units make one target unit. Example: 1500 milliseconds
 * to seconds divides by 1000 and gives 1.5, while seconds to milliseconds multiplies by 1000.
 */
public fun convertDoubleDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val sourceInTargets = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    if (sourceInTargets > 0L) {
        return value * sourceInTargets
    }
    return value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
}

/**
 * TimeUnit.convert truncates toward zero when going to a coarser unit and saturates at
 * Long.MIN_VALUE or Long.MAX_VALUE on overflow; 1999 milliseconds become 1 second.
 */
public fun convertLongDuration(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit()).also { return it }
}

/**
 * Converts the same way as convertLongDuration, so 1999 milliseconds also give 1 second.
 */
public fun convertLongDurationTo(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit()).also { return it }
}
/**
 * Copies until read returns -1 and returns the count of bytes written. Neither stream is closed,
 * and an IOException from either side stops the copy and propagates.
 */
@Throws(IOException::class)

fun copyStream(input: InputStream, output: OutputStream): Long {
    // 1 shl 13 gives an 8192-byte buffer.
    val buffer = ByteArray(1 shl (10 + 2 + 1))
    var read: Int = input.read(buffer)
    var total = 0L


    // A read of 0 bytes writes nothing and loops again; only a negative count stops the copy.
    while (read >= 0) {
        output.write(buffer, 0, read)
        total = total + read
        read = input.read(buffer)
    }

    return total
}

/**
 * Sums over the indices of a, so b must be at least as long; extra entries of b are ignored.
 */
fun dotProduct(a: FloatArray, b: FloatArray): Float {
    var result = 0f
    for (index in a.indices) {
        result += a[index] * b[index]
    }
    return result
}

/**
 * Least-squares fit of yc against xc over the first sampleCount points. The fit writes ascending
 * powers, constant first, into coefficients, which needs degree + 1 slots. It factors the power
 * matrix as QR by Gram-Schmidt and then solves R c = Q^T y.
 */
fun fitPolynomial(xc: FloatArray, yc: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    require(sampleCount != 0) { "At least one point must be provided" }

    // sampleCount 1 gives degree 0 (a constant), 2 gives a line, and 3 or more give a quadratic.
    val degree = 2.coerceAtMost(sampleCount - 1)

    val termCount = degree + 1

    // Powers of x for each sample
    val powers = Array(termCount) { FloatArray(sampleCount) }
    // powers[term][sample] is xc[sample] raised to the power term, built by repeated
    // multiplication, with one row per power.
    for (sample in 0 until sampleCount) {
        powers[0][sample] = 1f
        for (term in 1 until termCount) {
            powers[term][sample] = powers[term - 1][sample] * xc[sample]
        }
    }

    // Gram-Schmidt decomposition into an orthonormal and an upper triangular matrix
    val orthonormal = Array(termCount) { FloatArray(sampleCount) }
    val upperTriangle = Array(termCount) { FloatArray(termCount) }
    for (term in 0 until termCount) {
        val row = orthonormal[term]
        powers[term].copyInto(row, 0, 0, sampleCount)
        // Each earlier row's component is removed from the row as it is being updated, so later
        // projections use the partly reduced row.
        for (previous in 0 until term) {
            val previousRow = orthonormal[previous]
            val projection = dotProduct(row, previousRow)
            for (sample in 0 until sampleCount) {
                row[sample] -= previousRow[sample] * projection
            }
        }

        var norm = sqrt(dotProduct(row, row))
        // Repeated x values can leave a row near zero; the floor avoids dividing by zero, and such
        // a row stays tiny instead of reaching unit length.
        if (norm < 1e-6f) {
            norm = 1e-6f
        }
        val inverseNorm = 1f / norm
        for (sample in 0 until sampleCount) {
            row[sample] *= inverseNorm
        }
        val triangleRow = upperTriangle[term]
        for (column in 0 until termCount) {
            // Entries are projections of each power row onto this orthonormal row; those left of
            // the diagonal are zero, which makes the matrix upper triangular.
            triangleRow[column] = if (column < term) 0f else dotProduct(row, powers[column])
        }
    }

    // Back substitution
    for (term in degree downTo 0) {
        // Solves from the highest power down, subtracting the coefficients already found. Example
        // with points (0,1) and (1,3): coefficients[1] = 2 comes first, then coefficients[0] = 1,
        // giving y = 1 + 2x.
        var sum = dotProduct(orthonormal[term], yc)
        val triangleRow = upperTriangle[term]
        val next = term + 1
        if (next <= degree) {
            for (column in degree downTo next) {
                sum -= triangleRow[column] * coefficients[column]
            }
        }
        coefficients[term] = sum / triangleRow[term]
    }
}

@Throws(IOException::class)
fun readAllBytes(input: InputStream): ByteArray {
    // Starts at the larger of 8192 bytes and available(), which is only an estimate; the output
    // grows past either.
    val output = ByteArrayOutputStream(maxOf(8192, input.available()))
    copyStream(input, output)
    return output.toByteArray()
}

/**
 * Parses unsigned hex and reinterprets its 32 bits as Int, so "ffffffff" gives -1. Input that
 * parseUnsignedInt rejects throws NumberFormatException carrying the input.
 */
fun parseHexInt(th: String): Int {
    return (parseUnsignedInt(16, th) ?: throw NumberFormatException(th)).toInt()

}

/**
 * Returns null instead of throwing for malformed or out-of-range input. A leading '+' is accepted
 * only when more characters follow; any other leading character below '0', such as '-', is
 * rejected.
 */
fun parseUnsignedInt(radix: Int, s: String): UInt? {

    checkRadix(radix)
    val length = s.length
    if (length == 0) return null
    val firstChar = s[0]
    val start: Int
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') {
            return null
        }
        start = 1
    } else {
        start = 0
    }
    // UInt.MAX_VALUE / 36, the limit for the largest radix
    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix
    val unsignedRadix = radix.toUInt()
    var result = 0u
    for (index in start until length) {
        // Character.digit accepts letters of either case for radixes above 10, and also non-ASCII
        // Unicode digits; it returns -1 for anything else.
        val digit = Character.digit(s[index].code, radix)
        if (digit < 0) return null
        // Below the cheap limit, multiplying by any radix cannot overflow. Only when that limit is
        // exceeded is the exact UInt.MAX_VALUE / radix computed, once; exceeding the exact limit
        // means overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / unsignedRadix
            if (result > limitBeforeMul) {
                return null
            }
        }
        result *= unsignedRadix
        val beforeAdding = result
        result += digit.toUInt()
        // Overflow in the addition shows as wrap-around. Example in radix 10: "4294967295" ends
        // with 4294967290 + 5 and passes, while "4294967296" wraps to 0, which is below
        // 4294967290, so it returns null.
        if (result < beforeAdding) return null
    }
    return result
}

/**
 * Applies the rules of parseUnsignedInt with radix fixed at 10 and produces a ULong:
 * "18446744073709551615" parses to ULong.MAX_VALUE, and one more returns null.
 */
fun parseUnsignedLong(s: String): ULong? {
    checkRadix(10)
    val length = s.length
    if (length == 0) return null
    val firstChar = s[0]
    val start: Int
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') {
            return null
        }
        start = 1
    } else {
        start = 0
    }
    val unsignedRadix = 10uL
    // ULong.MAX_VALUE / 36, the limit for the largest radix
    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix
    var result = 0uL
    for (index in start until length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) {
                return null
            }
            // A result above ULong.MAX_VALUE / 10 would overflow on the next multiply.
            limitBeforeMul = ULong.MAX_VALUE / unsignedRadix
            if (result > limitBeforeMul) {
                return null
            }
        }
        result *= unsignedRadix
        val beforeAdding = result
        result += digit.toUInt()
        if (result < beforeAdding) {
            return null
        }
    }
    return result
}



/**
 * Replaces each %s with the next argument in order; no other placeholder is recognised. Missing
 * arguments leave the remaining %s in place: ("a %s b %s", 1) gives "a 1 b %s". Surplus arguments
 * go in brackets: ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
 */
fun lenientFormat(
    format: String,
    vararg args: Any?
): String {
    // The string forms are written back into the vararg array itself before formatting starts.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>

    for (index in values.indices) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            // A throwing toString does not abort the format. The exception is logged as a warning,
            // and the value is replaced by its class name, hex identity hash and the exception's
            // class in angle brackets.
            try {
                value.toString()
            } catch (e: Exception) {
                val objectToString =
                    value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Reserves 16 characters per argument beyond the template as a size guess; the builder grows
    // if needed.
    val builder = StringBuilder(format.length + 16 * values.size)
    var templateStart = 0
    var argIndex = 0
    while (argIndex < values.size) {
        val placeholderStart = format.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(format, templateStart, placeholderStart)
        builder.append(values[argIndex++])
        // Skips the two placeholder characters so the next search starts after them.
        templateStart = placeholderStart + 2
    }
    builder.append(format, templateStart, format.length)
    // Arguments without a placeholder are appended in square brackets
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex++])
        while (argIndex < values.size) {
            builder.append(", ")
            builder.append(values[argIndex++])
        }
        builder.append(']')
    }
    return builder.toString()
}
