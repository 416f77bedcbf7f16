/*
 * Keeps one selected-city state per orders view model outside the class; the state is created as
 * null on first read.
 */
package app.order.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.sheet.SuggestObject
import java.util.WeakHashMap

/**
 * Weak keys let a model's state go once the model itself is unreachable.
 */
private val selectedCities = WeakHashMap<OrdersViewModel, MutableState<SuggestObject?>>()

/** The city last chosen in the order list's city field (one per view model). */
val OrdersViewModel.selectedCity: MutableState<SuggestObject?>
    get() = synchronized(selectedCities) { selectedCities.getOrPut(this) { mutableStateOf(null) } }
