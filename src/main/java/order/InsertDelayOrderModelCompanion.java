/*
 * Returns the same-package InsertDelayOrderModelSerializer singleton as a KSerializer.
 */
package order;

import kotlinx.serialization.KSerializer;

public final class InsertDelayOrderModelCompanion {
    public final KSerializer serializer() {
        return InsertDelayOrderModelSerializer.INSTANCE;
    }
}
