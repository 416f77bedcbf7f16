/*
 * Starts a drag from the receiver view, building its shadow from a packed size, a draw block and
 * the view's screen density.
 */
package app.ui.bridge

import android.view.View
import dragdrop.DecorationShadowBuilder
import functions.ThreeArgFunction
import geometry.PackedSize
import metrics.ScreenDensity

class ViewMeasureFunction protected constructor() : kotlin.jvm.internal.i_2(0, null, null, null, 0), ThreeArgFunction {
    // Builds a drag shadow for the view's density and font scale, then starts the drag.
    override fun apply(o: Any?, o1: Any?, o2: Any?): Any? {
        // The first argument must be null. Any other value throws a ClassCastException before
        // anything else is read.
        if (o != null) {
            throw ClassCastException()
        }
        val size = (o1 as PackedSize).packedValue
        val drawBlock = o2 as Function1<*, *>
        val view: View = receiver as UnitType
        val resources = view.context.resources
        // Density and font scale come from the view's current resources, so the shadow follows the
        // display and font-size settings.
        val density = resources.displayMetrics.density
        val fontScale = resources.configuration.fontScale
        val screenDensity = ScreenDensity(density, fontScale)
        val shadowBuilder = DecorationShadowBuilder(screenDensity, size, drawBlock)
        return DragStarter.startDrag(view, null, shadowBuilder)
    }
}
