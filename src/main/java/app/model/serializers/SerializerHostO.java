/*
 * Exposes the shared TrackingStateSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostO {
    public final KSerializer serializer() {
        return TrackingStateSerializer.INSTANCE;
    }
}
