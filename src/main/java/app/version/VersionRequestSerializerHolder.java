/*
 * Holder whose serializer() returns the TokenIGTRequestSerializer singleton.
 */
package app.version;

import kotlinx.serialization.KSerializer;

public final class VersionRequestSerializerHolder {
    public final KSerializer serializer() {
        return TokenIGTRequestSerializer.INSTANCE;
    }
}
