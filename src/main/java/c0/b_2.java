// Compose UI's Alignment.Companion under its shortened name, its alignments lettered in
// declaration order.
package c0;

import androidx.compose.ui.Alignment;

/**
 * Each constant is read once from Alignment.Companion when the class loads. k, j, m and n keep the
 * narrower Vertical or Horizontal types, so they fit only one-axis alignment parameters such as
 * those of Row and Column, while a and e align on both axes.
 */
public final class b_2 {
    /** Alignment.TopStart. */
    public static final Alignment a = Alignment.Companion.getTopStart();
    /** Alignment.CenterVertically. */
    public static final Alignment.Vertical k = Alignment.Companion.getCenterVertically();
    /** Alignment.Top. */
    public static final Alignment.Vertical j = Alignment.Companion.getTop();
    /** Alignment.Center. */
    public static final Alignment e = Alignment.Companion.getCenter();
    /** Alignment.Start. */
    public static final Alignment.Horizontal m = Alignment.Companion.getStart();
    /** Alignment.CenterHorizontally. */
    public static final Alignment.Horizontal n = Alignment.Companion.getCenterHorizontally();

    private b_2() {
    }
}
