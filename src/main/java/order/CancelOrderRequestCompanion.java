/*
 * Returns CancelOrderRequestSerializer.INSTANCE as the KSerializer for this request type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.CancelOrderRequestSerializer;

public final class CancelOrderRequestCompanion {
    public final KSerializer serializer() {
        return CancelOrderRequestSerializer.INSTANCE;
    }
}
