/*
 * Supplies the shared BrancheResultSerializer instance from serializer() on every call.
 */
package serializers.single;

import kotlinx.serialization.KSerializer;

public final class SingleSerializerHolder {
    public final KSerializer serializer() {
        return BrancheResultSerializer.INSTANCE;
    }
}
