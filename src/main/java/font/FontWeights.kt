/*
 * Holds the font weight used for emphasised text, which is bold.
 */
package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val emphasis: FontWeight = FontWeight.Bold
}
