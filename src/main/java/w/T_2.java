// Compose foundation's RowKt under its shortened name.
package w;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Holder with no instances whose one static method returns the Row measure policy for Java
 * callers.
 */
public final class T_2 {
    private T_2() {
    }

    /** rowMeasurePolicy: the measure policy of a Row. */
    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        // All four arguments go through unchanged, composer and changed included.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
