/*
 * Exposes the shared ResponseSerializerK singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostL {
    public final KSerializer serializer() {
        return ResponseSerializerK.INSTANCE;
    }
}
