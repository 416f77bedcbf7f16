package app.contact.serialization;

import serialization.KSerializer;

public final class ListSerializerHolder {
    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return ContactInsertRequestSerializer.INSTANCE;
    }
}
