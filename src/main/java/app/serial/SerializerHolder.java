/*
 * Supplies one fixed KSerializer: the same INSTANCE on every call.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return VerificationRegisterCodeResponseSerializer.INSTANCE;
    }
}
