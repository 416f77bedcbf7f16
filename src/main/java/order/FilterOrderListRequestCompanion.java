/*
 * Returns FilterOrderListRequestSerializer.INSTANCE, the single shared KSerializer for this
 * request type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.FilterOrderListRequestSerializer;

public final class FilterOrderListRequestCompanion {
    public final KSerializer serializer() {
        return FilterOrderListRequestSerializer.INSTANCE;
    }
}
