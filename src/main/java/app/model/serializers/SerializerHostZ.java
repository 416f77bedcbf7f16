package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostZ {
    /**
     * Always returns the same shared InsertDelayOrderResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return InsertDelayOrderResponseSerializer.INSTANCE;
    }
}
