// Compose runtime's ProvidableCompositionLocal.provides under its shortened member name.
package Q

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/**
 * Pairs a composition local with a value, for CompositionLocalProvider (Q.d.a) to supply to its
 * content.
 */
fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
