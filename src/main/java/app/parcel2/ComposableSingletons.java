/*
 * Holds four prebuilt ComposableBlock wrappers around the shared ComposableContent label lambdas.
 * Each has its own numeric key, and all are created once at class load so callers can reuse them.
 */
package app.parcel2;

import composables.ComposableBlock;

public abstract class ComposableSingletons {
    public static final ComposableBlock KILOGRAM_LABEL = new ComposableBlock(519466710, false, ComposableContent.KILOGRAM);
    public static final ComposableBlock TOMAN_LABEL = new ComposableBlock(-2043351553, false, ComposableContent.TOMAN);
    public static final ComposableBlock KILOGRAM_LABEL_ALT = new ComposableBlock(983214040, false, ComposableContent.KILOGRAM_ALT);
    public static final ComposableBlock TOMAN_LABEL_ALT = new ComposableBlock(761995151, false, ComposableContent.TOMAN_ALT);
}
