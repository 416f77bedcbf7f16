/*
 * Exposes the shared ChangePickupResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostH {
    public final KSerializer serializer() {
        return ChangePickupResponseSerializer.INSTANCE;
    }
}
