/*
 * Returns OngoingOrderListRequestSerializer.INSTANCE, the single shared KSerializer for this
 * request type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.OngoingOrderListRequestSerializer;

public final class OngoingOrderListRequestCompanion {
    public final KSerializer serializer() {
        return OngoingOrderListRequestSerializer.INSTANCE;
    }
}
