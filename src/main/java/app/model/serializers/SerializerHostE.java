/*
 * Exposes the shared CancelReasonResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostE {
    public final KSerializer serializer() {
        return CancelReasonResponseSerializer.INSTANCE;
    }
}
