package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostQ {
    /**
     * Always returns the same shared GetListParcelResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return GetListParcelResponseSerializer.INSTANCE;
    }
}
