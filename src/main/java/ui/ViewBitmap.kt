/*
 * Renders an Android View into a new ARGB_8888 bitmap the size of its measured width and height.
 */
package ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a view that is not on screen at its natural size (measure spec 0, UNSPECIFIED), as
 * UiHelpers.renderBitmap does; a zero measured size makes createBitmap throw.
 */
fun captureViewBitmap(view: View): Bitmap {
    view.measure(0, 0)
    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Layout must follow measure so that draw uses the measured bounds at the origin; without it,
    // a view never laid out draws at its old size.
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    view.draw(canvas)
    return bitmap
}
