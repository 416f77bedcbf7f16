/*
 * Supplies the shared ContactInsertRequestSerializer instance from serializer() on every call.
 */
package app.contact.serialization;

import kotlinx.serialization.KSerializer;

public final class ListSerializerHolder {
    public final KSerializer serializer() {
        return ContactInsertRequestSerializer.INSTANCE;
    }
}
