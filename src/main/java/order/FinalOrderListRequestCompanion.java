/*
 * Returns FinalOrderListRequestSerializer.INSTANCE as the KSerializer for this request type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.FinalOrderListRequestSerializer;

public final class FinalOrderListRequestCompanion {
    public final KSerializer serializer() {
        return FinalOrderListRequestSerializer.INSTANCE;
    }
}
