/*
 * Companion that returns the shared PayloadSerializer instance for serialization.
 */
package app.serial3;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanion {
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
