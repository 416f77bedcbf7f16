package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostK {
    /**
     * Always returns the same shared FinalOrderListResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return FinalOrderListResponseSerializer.INSTANCE;
    }
}
