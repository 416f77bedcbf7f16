/*
 * Draw callback that hands its stored color and stroke width to DrawArea.draw for the given scope.
 */
package app.ui.screen

import kotlin.Unit
import callbacks.OneArgCallback
import drawing.DrawArea

class CanvasDrawLambda(
    val color: Long,
    val strokeWidth: Float,
) : OneArgCallback {

    override fun invoke(arg: Any?): Any {
        val scope = arg as DrawArea
        DrawArea.draw(scope, color, strokeWidth, 0L, null, 0x7C)
        return Unit
    }
}
