/*
 * Supplies the shared ContactDeleteRequestSerializer instance from serializer() on every call.
 */
package app.contact.serialization;

import kotlinx.serialization.KSerializer;

public final class ObjectSerializerHolder {
    public final KSerializer serializer() {
        return ContactDeleteRequestSerializer.INSTANCE;
    }
}
