/*
 * Acts as a one-argument callback whose behaviour is chosen by mode, and it casts both the
 * argument and the target to the types that mode expects. start and end act as placement
 * coordinates, as the size of a centring box, or as text offsets, depending on the mode. A
 * mismatched argument or target fails at its cast.
 */
package text.highlight

import android.graphics.Matrix
import android.graphics.Path
import geometry.Offsets
import graphics.PathWrapper
import kotlin.jvm.internal.Lambda
import layout.LayoutPlacer
import layout.PlaceableItem
import paragraph.ParagraphPlacement
import util.MathUtils

// Modes 0 to 3 place the target item, any other mode adds the selection path
// between start and end of a paragraph to the target path.
class SelectionPathDrawer(
    @JvmField val target: Any,
    @JvmField val start: Int,
    @JvmField val end: Int,
    @JvmField val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * This shortcut uses mode 1, so start and end become the width and height of the box the item
     * is centred in.
     */
    constructor(start: Int, target: PlaceableItem, end: Int) : this(target, start, end, 1)

    override fun invoke(argument: Any?) {
        when (mode) {
            // Mode 0 negates both values before placing the item, shifting it by minus start and
            // minus end.
            0 -> LayoutPlacer.place(argument as LayoutPlacer, target as PlaceableItem, -start, -end)
            1 -> {
                val placer = argument as LayoutPlacer
                val item = target as PlaceableItem
                // For example, a 100 x 40 box with a 60 x 20 item places the item at (20, 10).
                val width = item.width
                // centers the item inside a box of start x end
                LayoutPlacer.place(
                    placer,
                    item,
                    MathUtils.roundToInt((start - width) / 2.0f),
                    MathUtils.roundToInt((end - item.height) / 2.0f)
                )
            }
            // Mode 2 uses placeRelative, while mode 3 places the item at start and end unchanged.
            2 -> LayoutPlacer.placeRelative(argument as LayoutPlacer, target as PlaceableItem, start, end)
            3 -> LayoutPlacer.place(argument as LayoutPlacer, target as PlaceableItem, start, end)
            else -> {
                val info = argument as ParagraphPlacement
                val pathHolder = target as PathWrapper
                val paragraph = info.paragraph
                // start and end are converted to the paragraph's own offsets before the range
                // check and the path lookup.
                val localStart = info.toLocalOffset(start)
                val localEnd = info.toLocalOffset(end)
                val text = paragraph.text
                // start equal to end is allowed, and it gives an empty range.
                require(localStart >= 0 && localStart <= localEnd && localEnd <= text.length) {
                    "start($localStart) or end($localEnd) is out of range [0..${text.length}], or start > end!"
                }
                val path = Path()
                val layoutInfo = paragraph.layout
                layoutInfo.layout.getSelectionPath(localStart, localEnd, path)
                val topPadding = layoutInfo.topPadding
                // The shift is skipped when the padding is zero or the path is empty, because it
                // would change nothing.
                if (topPadding != 0 && !path.isEmpty) {
                    path.offset(0.0f, topPadding.toFloat())
                }
                // The path is moved down by info.top, so the paragraph's path lands at the
                // paragraph's position before it is added to the target path.
                val offset = MathUtils.offsetOf(0.0f, info.top)
                val matrix = Matrix()
                matrix.setTranslate(Offsets.getX(offset), Offsets.getY(offset))
                path.transform(matrix)
                pathHolder.path.addPath(path, Offsets.getX(0L), Offsets.getY(0L))
            }
        }
    }
}
