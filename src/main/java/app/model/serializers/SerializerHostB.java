/*
 * Exposes the shared CancelOrderResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostB {
    public final KSerializer serializer() {
        return CancelOrderResponseSerializer.INSTANCE;
    }
}
