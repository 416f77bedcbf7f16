package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostB {
    /**
     * Always returns the same shared CancelOrderResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return CancelOrderResponseSerializer.INSTANCE;
    }
}
