package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostL {
    /**
     * Always returns the same shared ResponseSerializerK instance.
     */
    public final TypeSerializer serializer() {
        return ResponseSerializerK.INSTANCE;
    }
}
