/*
 * Immutable pair of a Painter and an optional title, compared by value.
 */
package app.ui.fab

import androidx.compose.ui.graphics.painter.Painter

data class FabModel(  val painter: Painter,val title: String?)
