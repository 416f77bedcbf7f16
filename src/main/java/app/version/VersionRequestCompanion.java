package app.version;

import Wb.a_2;

public final class VersionRequestCompanion {
    /**
     * Serializer accessor for the version request.
     */
    public final a_2 serializer() {
        return IsValidVersionRequestSerializer.INSTANCE;
    }
}
