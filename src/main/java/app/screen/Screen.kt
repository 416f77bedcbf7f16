/*
 * The one contract a stack screen fulfils: a composable Content to draw.
 */
package app.screen

import androidx.compose.runtime.Composable

/**
 * A screen of the program's own stack: what it draws when it is on top.
 */
interface Screen {
    @Composable
    fun Content()
}
