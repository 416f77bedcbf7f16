package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostE {
    /**
     * Always returns the same shared CancelReasonResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return CancelReasonResponseSerializer.INSTANCE;
    }
}
