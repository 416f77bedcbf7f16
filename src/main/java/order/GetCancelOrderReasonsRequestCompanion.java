/*
 * Returns GetCancelOrderReasonsRequestSerializer.INSTANCE, the single shared KSerializer for this
 * request type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.GetCancelOrderReasonsRequestSerializer;

public final class GetCancelOrderReasonsRequestCompanion {
    public final KSerializer serializer() {
        return GetCancelOrderReasonsRequestSerializer.INSTANCE;
    }
}
