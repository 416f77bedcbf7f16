// Compose runtime's Composer.Companion under its shortened name.
package Q;

import androidx.compose.runtime.Composer;

/**
 * Exposes the empty-slot marker that callers compare remembered values against before creating and
 * storing one.
 */
public final class l_2 {
    /** Composer.Empty: what rememberedValue returns for a slot with nothing remembered yet. */
    public static final Object a = Composer.Companion.getEmpty();

    private l_2() {
    }
}
