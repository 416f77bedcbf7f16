package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostN {
    /**
     * Always returns the same shared GetCancelOrderReasonsResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return GetCancelOrderReasonsResponseSerializer.INSTANCE;
    }
}
