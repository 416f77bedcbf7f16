/*
 * Exposes the shared TrackingResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostS {
    public final KSerializer serializer() {
        return TrackingResponseSerializer.INSTANCE;
    }
}
