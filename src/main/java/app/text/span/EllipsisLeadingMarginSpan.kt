/*
 * A leading-margin span that adds no margin of its own and only acts while drawing. For the last
 * line of a layout that has been ellipsized, it translates the canvas horizontally before that
 * line is drawn. It returns early when layout or paint is null, the line has no ellipsis, or the
 * total padding is zero.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textstyle.SpanDefaults
import util.LineMetrics

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null) return
        if (paint == null) return
        val lineNumber = layout.getLineForOffset(start)
        // Every line except the last one returns here, so earlier lines are never shifted.
        if (lineNumber != layout.lineCount - 1) return
        SpanDefaults.instance

        val ellipsisCount = layout.getEllipsisCount(lineNumber)
        if (ellipsisCount <= 0) return

        // Shift the ellipsized last line by the padding on both of its sides.
        val contentRight = LineMetrics.ellipsizedLeftPadding(layout, lineNumber, paint)
        val ellipsisEnd = LineMetrics.ellipsizedRightPadding(layout, lineNumber, paint) + contentRight
        if (ellipsisEnd == 0f) return
        canvas!!.translate(ellipsisEnd, 0f)
    }

    /**
     * A zero margin keeps text from being indented, so the only effect is the translate in
     * drawLeadingMargin.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }
}
