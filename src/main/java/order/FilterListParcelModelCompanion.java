/*
 * Returns FilterListParcelModelSerializer.INSTANCE as the KSerializer for this model type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.FilterListParcelModelSerializer;

public final class FilterListParcelModelCompanion {
    public final KSerializer serializer() {
        return FilterListParcelModelSerializer.INSTANCE;
    }
}
