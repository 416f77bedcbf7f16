/*
 * serializer() returns the shared GetWheelsResponseSerializer.INSTANCE, the same object on every
 * call.
 */
package app.home.response;

public final class UserSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return GetWheelsResponseSerializer.INSTANCE;
    }
}
