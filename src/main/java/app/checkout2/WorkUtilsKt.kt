/*
 * Groups helpers that have no instance state: composables for a checkout address form, a packaging
 * choice row, highlighted search snippets and a full-width button; pointer-input loops; and
 * converters between stored integer codes and work-scheduling values. Each converter throws
 * IllegalArgumentException for a code outside its table. The only state involved is the first-name
 * value the form composable remembers and the Unit state that callers create with createState and
 * bump with resetState.
 */
package app.checkout2

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAny
import androidx.work.BackoffPolicy
import androidx.work.ContentUriTriggers
import androidx.work.NetworkType
import app.checkout.AddressScreen
import app.feature.PackageState
import app.sheet.SuggestDialog
import app.sheet.SuggestSheet
import app.validation.input.FirstName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import util.multimap.MultimapBuilder
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

object WorkUtilsKt {
    @Composable
    fun app_action_SpinnerForm(chatSummary: AddressScreen, trackAddress: Boolean) {
        // Remembered so the entered first name survives recomposition; it starts empty.
        val firstName = remember { mutableStateOf(FirstName("")) }
        val dialog = SuggestDialog()
        dialog.Content(16) {
            AddressFormContent(firstName, chatSummary, trackAddress)
        }
        SuggestSheet(false, dialog) { chatSummary.dismissSuggestions() }
    }

    @Composable
    fun showStatus(chatSummary: AddressScreen, refCount: Int, state: PackageState) {
        when (refCount) {
            0 -> {
                Text("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc")
                Text("*", color = MaterialTheme.colorScheme.error)
            }
            1 -> {
                // This option is selected when needsPackaging is true and the option below is
                // selected when it is false, so exactly one of the pair shows as selected.
                RadioButton(selected = state.needsPackaging, onClick = { chatSummary.setNeedsPackaging(true) })
                Text("\u062f\u0627\u0631\u062f")
            }
            2 -> {
                RadioButton(selected = !state.needsPackaging, onClick = { chatSummary.setNeedsPackaging(false) })
                Text("\u0646\u062f\u0627\u0631\u062f")
            }
            else -> {}
        }
    }

    /**
     * Returns null when searchTerm does not occur. Otherwise it builds a snippet around the first
     * match: up to 10 characters before it, the match in bold primary colour, and up to 40
     * characters after it. Example: a 100-character text with a 5-character term at index 4 gives
     * contextStart 0 and contextEnd 49.
     */
    @Composable
    fun buildHighlight(text: String, searchTerm: String): AnnotatedString? {
        val start: Int = text.indexOf(searchTerm)
        // An empty searchTerm is found at index 0, so the snippet becomes the first 40 characters
        // with an empty highlighted span.
        if (start != -1) {
            val contextStart: Int = (start - 10).coerceAtLeast(0)
            val contextEnd: Int = (start + searchTerm.length + 40).coerceAtMost(text.length)
            return buildAnnotatedString {
                append(text.substring(contextStart, start))
                withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)) {
                    append(text.substring(start, searchTerm.length + start))
                }
                append(text.substring(searchTerm.length + start, contextEnd))
            }
        }
        return null
    }

    /**
     * The button fills the available width with topPadding above it; the optional icon and the
     * title are both tinted with textColor.
     */
    @Composable
    fun showTitledButton(
        title: String,
        modifier: Modifier = Modifier,
        leadingIcon: ImageVector? = null,
        enabled: Boolean = true,
        topPadding: Dp = 24.dp,
        textColor: Color = Color.White,
        containerColor: Color = MaterialTheme.colorScheme.primary,
        onClick: () -> Unit
    ) {
        val colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = containerColor)
        Button(
            onClick = onClick,
            modifier = modifier.padding(top = topPadding).fillMaxWidth(),
            enabled = enabled,
            shape = MaterialTheme.shapes.large,
            colors = colors
        ) {
            if (leadingIcon != null) {
                Icon(leadingIcon, contentDescription = null, tint = textColor)
            }
            Text(title, color = textColor)
        }
    }

    /**
     * Appends every value list of builder under its name into the receiver and keeps what the
     * receiver already held.
     */
    fun MultimapBuilder.copyEntries(builder: MultimapBuilder) {
        for ((name, values) in builder.entries()) {
            appendAll(name, values)
        }
    }

    /**
     * Waits on the Final pass until no pointer in the latest event is still pressed; it returns at
     * once if nothing is pressed in the current event.
     */
    suspend fun AwaitPointerEventScope.runFinalSteps() {
        var event = currentEvent
        while (event.changes.fastAny { it.pressed }) {
            event = awaitPointerEvent(PointerEventPass.Final)
        }
    }

    /**
     * Runs block repeatedly inside a single pointer-event scope until the coroutine that called
     * runInScope is no longer active; that coroutine's context is captured before entering the
     * scope.
     */
    suspend fun PointerInputScope.runInScope(block: suspend AwaitPointerEventScope.() -> Unit) {
        val context = currentCoroutineContext()
        awaitPointerEventScope {
            while (context.isActive) {
                block()
            }
        }
    }

    /**
     * Expects a count followed by that many pairs of URI string and descendants flag; null input
     * yields an empty trigger set.
     */
    fun deserializeContentUris(`in`: ByteArray?): ContentUriTriggers {
        val result = ContentUriTriggers()
        `in`?.let { nonNullIn ->
            var oin: ObjectInputStream? = null
            val byteIn = ByteArrayInputStream(nonNullIn)
            try {
                oin = ObjectInputStream(byteIn)
                var size = oin.readInt()
                // Post-decrement means a count of 3 runs the body for 3, 2 and 1 and stops at 0; a
                // zero or negative count adds nothing.
                while (size-- > 0) {
                    val uri: Uri = Uri.parse(oin.readUTF())
                    val triggerForDescendants = oin.readBoolean()
                    result.add(uri, triggerForDescendants)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                try {
                    oin?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    byteIn.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return result
    }

    /**
     * Closes a nullable resource. With no cause, an exception from close propagates; with a cause,
     * the close failure is attached to it as suppressed instead of replacing it.
     */
    fun AutoCloseable?.closeResource(cause: Throwable?) {
        when {
            this == null -> Unit
            cause == null -> close()
            else -> try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    /**
     * neverEqualPolicy makes every write of Unit count as a change, so resetState notifies readers
     * even though the value never differs.
     */
    fun createState(): MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())

    /**
     * Maps a single-bit flag to its bit position, from 1 → 0 up to 256 → 8; zero, multi-bit values
     * and larger bits throw.
     */
    fun flagToIndex(type: Int): Int = when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }

    /**
     * Only codes 0 and 1 are accepted.
     */
    fun toBackoffPolicy(value: Int): BackoffPolicy = when (value) {
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
    }

    fun toNetworkType(value: Int): NetworkType = when (value) {
        0 -> NetworkType.NOT_REQUIRED
        1 -> NetworkType.CONNECTED
        2 -> NetworkType.UNMETERED
        3 -> NetworkType.NOT_ROAMING
        4 -> NetworkType.METERED
        // Code 5 is accepted only on API level 30 and above; older devices throw as they do for an
        // unknown code.
        5 -> if (Build.VERSION.SDK_INT < 30) throw IllegalArgumentException("Could not convert $value to NetworkType") else NetworkType.TEMPORARILY_UNMETERED
        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
    }

    /**
     * Shifts stored codes 0 and 1 up by one.
     */
    fun toOutOfQuotaPolicy(value: Int): Int = when (value) {
        0 -> 1
        1 -> 2
        else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
    }

    /**
     * Shifts stored codes 0 to 5 up to 1 to 6; stateToInt below undoes this shift.
     */
    fun toWorkState(value: Int): Int = when (value) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        else -> throw IllegalArgumentException("Could not convert $value to State")
    }

    /**
     * Assigning the same Unit still notifies readers because createState uses neverEqualPolicy.
     */
    fun resetState(state: MutableState<Unit>) {
        state.value = Unit
    }

    // state holds the state's ordinal plus one
    fun stateToInt(state: Int): Int = when (state - 1) {
        // Example: state 3 becomes 2, reversing toWorkState; any state outside 1 to 6 throws.
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> throw IllegalArgumentException(
            "Could not convert " + (when (state) {
                1 -> "ENQUEUED"
                2 -> "RUNNING"
                3 -> "SUCCEEDED"
                4 -> "FAILED"
                5 -> "BLOCKED"
                6 -> "CANCELLED"
                else -> "null"
            }) + " to int"
        )
    }
}
