/*
 * Exposes the shared InsertDelayOrderResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostZ {
    public final KSerializer serializer() {
        return InsertDelayOrderResponseSerializer.INSTANCE;
    }
}
