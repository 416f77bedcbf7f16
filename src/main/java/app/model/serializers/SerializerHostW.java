package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostW {
    /**
     * Always returns the same shared HistoryResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return HistoryResponseSerializer.INSTANCE;
    }
}
