/*
 * Returns OrderSerializer.INSTANCE, the shared KSerializer, from serializer.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.OrderSerializer;

public final class OrderCompanion {
    public final KSerializer serializer() {
        return OrderSerializer.INSTANCE;
    }
}
