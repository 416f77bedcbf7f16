/*
 * Companion that returns the shared EnvelopeSerializer instance for serialization.
 */
package app.serial3;

import kotlinx.serialization.KSerializer;

public final class EnvelopeCompanion {
    public final KSerializer serializer() {
        return EnvelopeSerializer.INSTANCE;
    }
}
