/*
 * Exposes the shared ResponseSerializerB singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostC {
    public final KSerializer serializer() {
        return ResponseSerializerB.INSTANCE;
    }
}
