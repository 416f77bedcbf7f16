/*
 * Holder whose serializer() returns the TokenRequestSerializer singleton.
 */
package app.version;

import kotlinx.serialization.KSerializer;

public final class ApplicationTypeSerializerHolder {
    public final KSerializer serializer() {
        return TokenRequestSerializer.INSTANCE;
    }
}
