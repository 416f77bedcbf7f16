// Compose foundation's KeyboardActions under its shortened name: built from six one-argument
// lambdas (onDone, onGo, onNext, onPrevious, onSearch, onSend), each run with the action's scope.
package E

import androidx.compose.foundation.text.KeyboardActions

/**
 * Adapts six plain callbacks to KeyboardActions. Each action's lambda runs with a
 * KeyboardActionScope receiver, passes that scope to its callback as the argument and discards the
 * callback's result.
 */
fun e0_2(
    onDone: (Any?) -> Any?,
    onGo: (Any?) -> Any?,
    onNext: (Any?) -> Any?,
    onPrevious: (Any?) -> Any?,
    onSearch: (Any?) -> Any?,
    onSend: (Any?) -> Any?,
): KeyboardActions = KeyboardActions(
    { onDone(this) }, { onGo(this) }, { onNext(this) }, { onPrevious(this) }, { onSearch(this) }, { onSend(this) },
)
