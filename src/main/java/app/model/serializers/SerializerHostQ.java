/*
 * Exposes the shared GetListParcelResponseSerializer singleton through serializer().
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostQ {
    public final KSerializer serializer() {
        return GetListParcelResponseSerializer.INSTANCE;
    }
}
