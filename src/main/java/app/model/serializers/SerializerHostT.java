/*
 * Exposes the shared GetReceivedContractPaymentLinkResponseSerializer singleton through
 * serializer(), the same instance each call.
 */
package app.model.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHostT {
    public final KSerializer serializer() {
        return GetReceivedContractPaymentLinkResponseSerializer.INSTANCE;
    }
}
