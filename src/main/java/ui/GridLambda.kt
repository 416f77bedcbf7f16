/*
 * Function object whose mode picks one of three jobs for its single argument. It can return a
 * vertical pixel offset, snap a float position to the nearest multiple of step, or fill a lazy
 * grid with FAQ title items.
 */
package ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.content.FaqCatalog
import faq.FaqTitleItemContent
import kotlin.math.abs
import kotlin.math.roundToInt

class GridLambda(val mode: Int, val step: Float) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? =
        when (mode){
            0->{
                o as Density
                IntOffset(0, step.roundToInt())
            }
            1->{
                (o as Float).let {pos ->
                    // Snap to whichever neighbouring step lies closest to the remainder
                    val remainder = pos % step
                    // With step 10, a position of 27 gives remainder 7, which picks 10 and yields
                    // 20+10=30. A position of −27 gives remainder −7, which picks −10 and yields
                    // −30.
                    listOf(-step, 0f, step).minByOrNull { abs(it - remainder) }!!
                        .let { halfTile -> (step * (pos / step).toInt()) + halfTile }
                }
            }
            else->{
                // Any mode other than 0 or 1 lands here.
                FaqCatalog.items.let { list ->
                    (o as LazyGridScope).items(list) { item -> FaqTitleItemContent(item, step) }
                }
            }
        }
}
