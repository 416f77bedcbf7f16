/*
 * Companion of VersionRequest whose serializer() returns the shared
 * IsValidVersionRequestSerializer instance.
 */
package app.version;

import kotlinx.serialization.KSerializer;

public final class VersionRequestCompanion {
    public final KSerializer serializer() {
        return IsValidVersionRequestSerializer.INSTANCE;
    }
}
