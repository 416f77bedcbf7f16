/*
 * Each serializer() call returns the shared CostEstimateRequestSerializer instance.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class SerializerProviderA {

    public final KSerializer serializer() {
        return CostEstimateRequestSerializer.INSTANCE;
    }
}
