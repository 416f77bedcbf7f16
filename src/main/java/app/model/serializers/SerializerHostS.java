package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostS {
    /**
     * Always returns the same shared TrackingResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return TrackingResponseSerializer.INSTANCE;
    }
}
