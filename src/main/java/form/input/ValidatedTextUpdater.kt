/*
 * Stores sanitized, length-limited text in state and reports it to a callback.
 */
package form.input

import androidx.compose.runtime.MutableState
import app.checkout.ui.FieldType
import formatting.sanitize

class ValidatedTextUpdater(
    private val maxLength: Int,
    private val stateHolder: MutableState<String>,
    private val transform: FieldType,
    private val onChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Oversized input neither updates the state nor calls onChanged.
        if (newValue.length <= maxLength) {
            val digits = newValue.sanitize(transform)
            stateHolder.value = digits
            // The value is read back from stateHolder, so the callback sees the sanitized text
            // rather than newValue.
            onChanged(stateHolder.value)
        }
    }
}
