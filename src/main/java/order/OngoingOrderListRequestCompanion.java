package order;

import kotlinx.serialization.KSerializer;

public final class OngoingOrderListRequestCompanion {
    /**
     * Returns the shared serializer instance for this request type.
     */
    public final KSerializer serializer() {
        return OngoingOrderListRequestSerializer.INSTANCE;
    }
}
