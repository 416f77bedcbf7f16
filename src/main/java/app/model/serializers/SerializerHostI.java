/*
 * Exposes the shared OrderListResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostI {
    public final KSerializer serializer() {
        return OrderListResponseSerializer.INSTANCE;
    }
}
