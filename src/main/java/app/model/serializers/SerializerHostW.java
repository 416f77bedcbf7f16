/*
 * Exposes the shared HistoryResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostW {
    public final KSerializer serializer() {
        return HistoryResponseSerializer.INSTANCE;
    }
}
