/*
 * Holds a ProvidableValue whose default comes from LocalDefaults.DEFAULT_FACTORY.
 */
package widgets;

import compose.ProvidableValue;

public abstract class ScrollDefaults {

    public static final ProvidableValue DEFAULT = new ProvidableValue(LocalDefaults.DEFAULT_FACTORY);

}
