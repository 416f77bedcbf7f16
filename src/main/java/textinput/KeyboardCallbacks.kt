package textinput

import androidx.compose.foundation.text.KeyboardActions

/** KeyboardActions from six one-argument callbacks (onDone, onGo, onNext, onPrevious, onSearch, onSend; E.e0_2). */
fun KeyboardCallbacks(
    onDone: (Any?) -> Any?, onGo: (Any?) -> Any?, onNext: (Any?) -> Any?,
    onPrevious: (Any?) -> Any?, onSearch: (Any?) -> Any?, onSend: (Any?) -> Any?,
): KeyboardActions = E.e0_2(onDone, onGo, onNext, onPrevious, onSearch, onSend)
