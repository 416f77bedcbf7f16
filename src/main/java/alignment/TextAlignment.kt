// Compose text's TextAlign under the name the sign-in cards call it by.
package alignment

import androidx.compose.ui.text.style.TextAlign

/** TextAlign(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun TextAlignment(value: Int): TextAlign = V0.i_2(value)
