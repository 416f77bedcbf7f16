package text

import androidx.compose.ui.text.style.TextAlign

/** TextAlign from its raw value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun TextAlign(value: Int): TextAlign = TextAlign.values()[value - 1]
