/*
 * Exposes the shared FinalOrderListResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostK {
    public final KSerializer serializer() {
        return FinalOrderListResponseSerializer.INSTANCE;
    }
}
