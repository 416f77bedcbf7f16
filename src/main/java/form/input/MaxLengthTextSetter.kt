/*
 * Writes sanitized text into snapshot state and ignores input longer than a length limit.
 */
package form.input

import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.checkout.ui.FieldType
import formatting.sanitize

class MaxLengthTextSetter(
    private val maxLength: Int,
    private val target: SnapshotMutableState<String>,
    private val transform: FieldType
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Too-long input is dropped whole, not cut, and the length is checked before sanitizing.
        if (newValue.length <= maxLength) {
            val digits = newValue.sanitize(transform)
            target.value = digits
        }
    }
}
