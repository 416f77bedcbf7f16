/*
 * A ReplacementSpan that sizes itself from the paint's font metrics and draws nothing. getSize
 * must run first: it sets the lateinit fontMetrics and the laidOut flag, which getHeight and
 * getFontMetrics depend on. It also writes the line metrics back into the layout's fm.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
    private lateinit var fontMetrics: FontMetricsInt
    var width: Int = 0
    private var height: Int = 0
    private var laidOut = false

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Throws IllegalArgumentException when descent is not below ascent, such as a descent and
        // ascent that are both 0.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // Grow the ascent so the placeholder's height fits above the baseline.
            if (fm.ascent > -height) {
                fm.ascent = -height
            }
            // Top and bottom are widened so the line box covers both the font extremes and the
            // adjusted ascent and descent.
            fm.top = fontMetrics.top.coerceAtMost(fm.ascent)
            fm.bottom = fontMetrics.bottom.coerceAtLeast(fm.descent)
        }
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        baseline: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

    /**
     * Throws IllegalStateException until getSize has run at least once.
     */
    fun getHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return height
    }

    /**
     * Reading this before getSize throws UninitializedPropertyAccessException because the field is
     * lateinit.
     */
    fun getFontMetrics(): FontMetricsInt = fontMetrics
}
