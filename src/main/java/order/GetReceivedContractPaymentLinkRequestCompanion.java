package order;

import kotlinx.serialization.KSerializer;

public final class GetReceivedContractPaymentLinkRequestCompanion {
    /**
     * Returns the shared serializer instance for this request type.
     */
    public final KSerializer serializer() {
        return GetReceivedContractPaymentLinkRequestSerializer.INSTANCE;
    }
}
