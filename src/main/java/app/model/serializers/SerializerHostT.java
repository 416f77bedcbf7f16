package app.model.serializers;

import serialization.TypeSerializer;

public final class SerializerHostT {
    /**
     * Always returns the same shared GetReceivedContractPaymentLinkResponseSerializer instance.
     */
    public final TypeSerializer serializer() {
        return GetReceivedContractPaymentLinkResponseSerializer.INSTANCE;
    }
}
