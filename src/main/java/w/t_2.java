// Compose foundation's ColumnKt under its shortened name.
package w;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Holder with no instances whose static a returns the Column measure policy for Java callers,
 * mirroring T_2 for Row.
 */
public final class t_2 {
    private t_2() {
    }

    /** columnMeasurePolicy: the measure policy of a Column. */
    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // Arrangement, alignment, composer and changed all pass through unchanged; the vertical
        // arrangement spaces the children from top to bottom.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
