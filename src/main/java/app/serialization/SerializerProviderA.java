package app.serialization;

import serialization.KSerializer;

public final class SerializerProviderA {

    /**
     * Always returns the same shared CostEstimateRequestSerializer instance.
     */
    public final KSerializer serializer() {
        return CostEstimateRequestSerializer.INSTANCE;
    }
}
