/*
 * Exposes the shared ParcelOrder singleton as this type's serializer.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostF {
    public final KSerializer serializer() {
        return ParcelOrder.INSTANCE;
    }
}
