package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostH {
    /**
     * Always returns the same shared ChangePickupResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return ChangePickupResponseSerializer.INSTANCE;
    }
}
