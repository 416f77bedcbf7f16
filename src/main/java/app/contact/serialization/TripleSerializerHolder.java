/*
 * Supplies the shared InsertContactRequestSerializer instance from serializer() on every call.
 */
package app.contact.serialization;

import kotlinx.serialization.KSerializer;

public final class TripleSerializerHolder {
    public final KSerializer serializer() {
        return InsertContactRequestSerializer.INSTANCE;
    }
}
