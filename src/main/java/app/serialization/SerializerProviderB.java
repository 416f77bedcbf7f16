/*
 * Each serializer() call returns the shared ParcelListCostEstimateRequestSerializer instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerProviderB {

    public final KSerializer serializer() {
        return ParcelListCostEstimateRequestSerializer.INSTANCE;
    }
}
