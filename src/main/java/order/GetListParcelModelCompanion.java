/*
 * Returns GetListParcelModelSerializer.INSTANCE as the KSerializer for this model type.
 */
package order;

import kotlinx.serialization.KSerializer;
import order.request2.GetListParcelModelSerializer;

public final class GetListParcelModelCompanion {
    public final KSerializer serializer() {
        return GetListParcelModelSerializer.INSTANCE;
    }
}
