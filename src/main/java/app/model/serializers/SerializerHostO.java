package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostO {
    /**
     * Always returns the same shared TrackingStateSerializer instance.
     */
    public final TypeSerializer serializer() {
        return TrackingStateSerializer.INSTANCE;
    }
}
