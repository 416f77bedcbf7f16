/*
 * Groups unrelated helpers used by the suggestion screens: Compose pieces for an option row, a
 * bottom-anchored column and a filterable suggestion dropdown, plus non-UI utilities. Those
 * utilities compute which lazy-list indices to keep composed, build a Handler, read a drag offset
 * along the main axis, copy view-model state into a form, and cache reflective lookups of hidden
 * Location members. The dropdown keeps its open flag, selection and filter text in remembered
 * state, so they survive recomposition but not leaving the composition. The four Location lookups
 * share object-level nullable caches, so each reflective lookup runs at most once after it
 * succeeds.
 */
package app.suggest

import android.content.res.Configuration
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bounds.BeyondBoundsInfo
import app.contact4.ContactViewModel
import app.coroutines.MeasureParams
import app.form.FormOption
import app.keys.IndexLookup
import app.lazy.Interval
import app.lazy.LazyItemProvider
import app.lazy.PinnedItemList
import app.os.AsyncHandlers
import app.sheet.DropdownMenuContent
import app.sheet.SuggestObject
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.NoSuchElementException
import parcel.SharedForm

/**
 * Shared helpers for suggestion-dropdown composables and related utility logic.
 */
object SuggestionHelpers {

    /**
     * Draws one row entry per FormOption, with labels in declaration order, and writes the chosen
     * index back into the form's selection. The callback is remembered with sharedForm as its key,
     * so it is rebuilt only when a different form instance is passed.
     */
    @Composable
    fun showSharedForm(sharedForm: SharedForm) {
        val state = sharedForm.selection
        val selectedIndex = state.selectedIndex
        val options = FormOption.entries
        val count = options.size
        val labels = options.map { it.label }
        val onSelected = remember(sharedForm) {
            { index: Int -> sharedForm.selection.selectedIndex = index }
        }

        ScreenHelpers.drawSelectableRow(null, count, selectedIndex, labels, 0L, onSelected)
    }

    @Composable
    fun layoutContent(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // Children stack from the bottom upward because of the Bottom arrangement. The 56dp spacer
        // above the content and the 24dp spacer below it keep the content off both edges.
        Column(
            modifier = modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(56.dp))
            content()
            Spacer(Modifier.height(24.dp))
        }
    }

    @Composable
    fun suggestionDropdown(
        modifier: Modifier = Modifier,
        label: String,
        suggestions: List<SuggestObject>,
        selectedSuggestion: SuggestObject? = null,
        showAll: Boolean = true,
        showLabel: Boolean = true,
        selectedItem: (SuggestObject) -> Unit,
    ) {
        // Whether the menu is open. The row's click toggles it, and dismissing the menu clears it.
        val expanded = remember { mutableStateOf(false) }

        // Use the passed initial value to remember the state
        val selected = remember { mutableStateOf(selectedSuggestion) }

        // The filter text that DropdownMenuContent edits. An empty string matches every title.
        val text = remember { mutableStateOf("") }

        // Matching is a case-sensitive substring test. For example, the text "ar" keeps "Park" but
        // drops "ARENA".
        val filtered = suggestions.filter {
            it.title.contains(text.value)
        }

        // When showAll is set, at most ten entries are displayed
        val displayList = when {
            filtered.isEmpty() -> emptyList()
            // For example, with 25 matches and showAll true, the list holds 10 items; with 4
            // matches it holds all 4.
            showAll -> filtered.subList(0, if (filtered.size < 10) filtered.size else 10)
            else -> filtered.subList(0, filtered.size)
        }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(1f)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.surfaceTint,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surfaceTint)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { expanded.value = !expanded.value }
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Title of the suggestion whose id matches the current selection
                val selectedTitle = suggestions.firstOrNull {
                    // Titles are looked up in the full suggestion list, not the filtered one. A
                    // selection therefore still shows while the filter text hides it from the
                    // menu.
                    val value = selected.value
                    value != null && it.id == value.id
                }?.title
                // With no match, the label is shown in the onTertiary colour, which marks it as a
                // placeholder.
                Text(
                    text = selectedTitle ?: label,
                    modifier = Modifier.padding(vertical = 16.dp).padding(start = 16.dp),
                    color = if (selectedTitle == null) MaterialTheme.colorScheme.onTertiary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp,
                    maxLines = 1
                )

                val icon = if (expanded.value)
                    Icons.Filled.KeyboardArrowUp
                else Icons.Filled.KeyboardArrowDown

                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }

            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .fillMaxWidth(0.85f),
            ) {
                DropdownMenuContent(
                    showLabel = showLabel,
                    text = text,
                    filtered = filtered,
                    showAll = false,
                    displayList = displayList,
                    onItemSelected = selectedItem,
                    expanded = expanded,
                    selected = selected,
                )
            }
        }
    }

    // Pinned item indices lying outside the beyond-bounds range, followed by that range
    fun visibleItemIndices(
        itemProvider: LazyItemProvider,
        pinnedItemList: PinnedItemList,
        beyondBoundsInfo: BeyondBoundsInfo,
    ): List<Int> {
        // The range runs from the smallest interval start to the largest interval end, clamped to
        // the last item. For example, intervals 3..7 and 5..12 with 10 items give 3..9. If pinned
        // items sit at indices 1 and 5, only 1 is added, because 5 is inside the range. The result
        // is then 1, 3, 4, …, 9.
        val intervals = beyondBoundsInfo.intervals
        if (!intervals.isNotEmpty() && pinnedItemList.items.isEmpty()) {
            // Returns early when there is neither a beyond-bounds interval nor a pinned item.
            return emptyList()
        }
        val indices = ArrayList<Int>()
        val visibleRange = if (intervals.isNotEmpty()) {
            if (intervals.isEmpty()) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            val starts = intervals.content
            var minIndex = (starts[0] as Interval).start
            for (i in 0 until intervals.size) {
                val start = (starts[i] as Interval).start
                if (start < minIndex) {
                    minIndex = start
                }
            }
            // Interval starts must not be negative. The end, by contrast, is only capped by
            // itemCount.
            if (minIndex < 0) {
                throw IllegalArgumentException("negative minIndex")
            }
            if (intervals.isEmpty()) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            val ends = intervals.content
            var maxIndex = (ends[0] as Interval).end
            for (i in 0 until intervals.size) {
                val end = (ends[i] as Interval).end
                if (end > maxIndex) {
                    maxIndex = end
                }
            }
            // When itemCount is 0, the last index becomes -1, so a range starting at 0 is empty.
            IntRange(minIndex, Math.min(maxIndex, itemProvider.itemCount - 1))
        } else {
            IntRange.EMPTY
        }

        for (i in 0 until pinnedItemList.items.size) {
            val item = pinnedItemList.get(i)
            // The index is resolved from the item's stored index and its key. Results that are
            // negative or not below itemCount fail the bounds check below and are dropped.
            val itemIndex = IndexLookup.findIndexByKey(item.indexState.intValue(), item.key, itemProvider)
            if ((itemIndex > visibleRange.last || visibleRange.first > itemIndex) &&
                itemIndex >= 0 && itemIndex < itemProvider.itemCount
            ) {
                indices.add(itemIndex)
            }
        }

        // The range indices are appended after all the pinned ones, so the result is not sorted as
        // a whole.
        for (index in visibleRange.first..visibleRange.last) {
            indices.add(index)
        }
        return indices
    }

    // Asynchronous handler; falls back to a plain one where the hidden constructor is unavailable
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            AsyncHandlers.createAsync(looper)
        } else try {
            // Looks up Handler's non-public constructor taking a Looper, a Callback and a boolean.
            // It is called with a null callback and true for the boolean.
            Handler::class.java
                .getDeclaredConstructor(*arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java,
                    java.lang.Boolean.TYPE))
                .newInstance(*arrayOf<Any?>(looper, null, true))
        } catch (e: IllegalAccessException) {
            // If the constructor cannot be found, accessed or instantiated, a plain Handler on the
            // same looper is returned instead.
            Handler(looper)
        } catch (e: InstantiationException) {
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the constructor is unwrapped. RuntimeExceptions and
            // Errors are rethrown as they are, and any other cause is wrapped in a
            // RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    fun mainAxisSize(params: MeasureParams): Float {
        // Returns the drag offset along the layout's scrolling axis: x when horizontal, y for any
        // other orientation.
        return if (params.layoutInfo.orientation == Orientation.Horizontal) {
            params.dragOffset.x
        } else {
            params.dragOffset.y
        }
    }

    fun copyStateToForm(viewModel: ContactViewModel) {
        // Each target field takes the inner value of a state holder. When the holder itself is
        // null, the `?.` chain stores null in the form field rather than throwing.
        val state = viewModel.formHolder

        state.details.apply {
            firstNameText = viewModel.nameState.value?.value
            lastNameText = viewModel.phoneState.value?.value
            nationalIdText = viewModel.addressState.value?.value
            postalCode = viewModel.postalCodeState.value?.value
            mobileText = viewModel.emailState.value?.value
            addressNo = viewModel.titleState.value
            addressPostalCode = viewModel.faxState.value?.value
            addressTextDetail = viewModel.websiteState.value?.value
            addressUnit = viewModel.descriptionState.value
            // Unlike the other sources, stateFlow.value is read without a null check.
            addressAddress = viewModel.stateFlow.value.originAddress
            isSelectForeign = viewModel.loadingState.value
            latitude = viewModel.latitudeState.value
            longitude = viewModel.longitudeState.value
        }
    }

    // Cached reflective lookups of hidden Location fields
    var speedAccuracyMaskCache: Int? = null
    var bearingAccuracyMaskCache: Int? = null
    var verticalAccuracyMaskCache: Int? = null
    var fieldsMaskField: Field? = null

    /**
     * The field is cached before it is made accessible. A NoSuchFieldException from
     * getDeclaredField propagates and leaves the cache null, so the next call tries the lookup
     * again.
     */
    fun fieldsMask(): Field {
        if (fieldsMaskField == null) {
            val field = Location::class.java.getDeclaredField("mFieldsMask")
            fieldsMaskField = field
            field.isAccessible = true
        }
        return fieldsMaskField!!
    }

    fun bearingAccuracyMask(): Int {
        if (bearingAccuracyMaskCache == null) {
            val declaredField = Location::class.java.getDeclaredField("HAS_BEARING_ACCURACY_MASK")
            declaredField.isAccessible = true
            // getInt(null) reads a static field. The mask is cached only after that read succeeds,
            // so a failed lookup is retried on the next call.
            bearingAccuracyMaskCache = declaredField.getInt(null)
        }
        return bearingAccuracyMaskCache!!
    }

    fun speedAccuracyMask(): Int {
        if (speedAccuracyMaskCache == null) {
            val declaredField = Location::class.java.getDeclaredField("HAS_SPEED_ACCURACY_MASK")
            declaredField.isAccessible = true
            speedAccuracyMaskCache = declaredField.getInt(null)
        }
        return speedAccuracyMaskCache!!
    }

    fun verticalAccuracyMask(): Int {
        if (verticalAccuracyMaskCache == null) {
            val declaredField = Location::class.java.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
            declaredField.isAccessible = true
            verticalAccuracyMaskCache = declaredField.getInt(null)
        }
        return verticalAccuracyMaskCache!!
    }

    fun isMainAxisEmpty(params: MeasureParams): Boolean {
        params.layoutInfo
        mainAxisSize(params)
        val mainAxisSize = mainAxisSize(params)
        // Zero and negative offsets both count as empty. For example, a main-axis drag of -3f
        // gives true, and 0.5f gives false.
        val isPositive = mainAxisSize > 0f
        return when {
            isPositive -> false
            else -> true
        }
    }

    @Composable
    fun isDarkTheme(): Boolean {
        val currentConfiguration = LocalConfiguration.current
        // Masking keeps only the night-mode bits of uiMode. NIGHT_NO and NIGHT_UNDEFINED both give
        // false.
        val currentNightMode = currentConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }
}
