/*
 * Compose's two centring alignments under shorter names, one horizontal and one vertical.
 */
package ui

import androidx.compose.ui.Alignment

object Alignments {
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}
