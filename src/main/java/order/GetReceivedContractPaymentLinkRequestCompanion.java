/*
 * Returns GetReceivedContractPaymentLinkRequestSerializer.INSTANCE, the single shared KSerializer
 * object, on every call to serializer.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.GetReceivedContractPaymentLinkRequestSerializer;

public final class GetReceivedContractPaymentLinkRequestCompanion {
    public final KSerializer serializer() {
        return GetReceivedContractPaymentLinkRequestSerializer.INSTANCE;
    }
}
