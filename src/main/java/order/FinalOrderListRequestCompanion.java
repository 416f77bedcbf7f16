package order;

import kotlinx.serialization.KSerializer;

public final class FinalOrderListRequestCompanion {
    /**
     * Returns the shared serializer instance for this request type.
     */
    public final KSerializer serializer() {
        return FinalOrderListRequestSerializer.INSTANCE;
    }
}
