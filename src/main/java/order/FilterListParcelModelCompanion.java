package order;

import kotlinx.serialization.KSerializer;

public final class FilterListParcelModelCompanion {
    /**
     * Returns the shared serializer instance for this parcel model.
     */
    public final KSerializer serializer() {
        return FilterListParcelModelSerializer.INSTANCE;
    }
}
