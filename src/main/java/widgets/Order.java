/*
 * Measure policy that ignores its children entirely. It measures none of them, sizes the layout
 * from Constraints.width and Constraints.height of the incoming constraints, and places nothing,
 * with no alignment lines.
 */
package widgets;

import java.util.List;

import collections.EmptyMap;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;
import units.Constraints;

public final class Order implements MeasurePolicy {
    public static final Order INSTANCE = new Order();

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long j) {
        int width = Constraints.width(j);
        int height = Constraints.height(j);
        PlacementBlocks placement = PlacementBlocks.EMPTY;
        return scope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
