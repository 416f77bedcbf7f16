// Compose text's TextAlign constructor under its shortened name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun i_2(value: Int): TextAlign = TextAlign(value)
