package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostI {
    /**
     * Always returns the same shared OrderListResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return OrderListResponseSerializer.INSTANCE;
    }
}
