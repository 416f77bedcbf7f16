/*
 * Exposes the shared GetCancelOrderReasonsResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostN {
    public final KSerializer serializer() {
        return GetCancelOrderReasonsResponseSerializer.INSTANCE;
    }
}
