// Compose foundation's BoxKt under its shortened name.
package w;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Holder with no instances. Unlike the Row and Column policies, the Box policy takes no composer.
 */
public final class o_2 {
    private o_2() {
    }

    /** maybeCachedBoxMeasurePolicy: the measure policy of a Box. */
    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        // With propagateMinConstraints true, the Box passes its minimum size down to its children.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
