// Compose foundation's Arrangement under its shortened name, its arrangements lettered in
// declaration order.
package w;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Each field is read once, when the class loads, from Arrangement's singleton. e is
 * HorizontalOrVertical, so the same Center value serves both Rows and Columns.
 */
public final class j_2 {
    /** Arrangement.Start. */
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    /** Arrangement.Top. */
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    /** Arrangement.Center. */
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getCenter();

    /**
     * No instances; every member is static.
     */
    private j_2() {
    }
}
