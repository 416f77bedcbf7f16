/*
 * Returns ChangePickupRequestSerializer.INSTANCE as the KSerializer for this request type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.ChangePickupRequestSerializer;

public final class ChangePickupRequestCompanion {
    public final KSerializer serializer() {
        return ChangePickupRequestSerializer.INSTANCE;
    }
}
