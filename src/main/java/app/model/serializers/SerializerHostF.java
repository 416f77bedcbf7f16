package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostF {
    /**
     * Always returns the same shared ParcelOrder serializer instance.
     */
    public final TypeSerializer serializer() {
        return ParcelOrder.INSTANCE;
    }
}
