/*
 * Holds the semantics key for the magnifier position, and reports magnifier support only on API
 * level 28 or higher.
 */
package widgets;

import android.os.Build;

import properties.PropertyKey;

public abstract class MagnifierSupport {

    public static final PropertyKey POSITION_IN_ROOT_KEY = new PropertyKey("MagnifierPositionInRoot");

    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
