package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostC {
    /**
     * Always returns the same shared ResponseSerializerB instance.
     */
    public final TypeSerializer serializer() {
        return ResponseSerializerB.INSTANCE;
    }
}
