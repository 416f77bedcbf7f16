/*
 * serializer() returns the shared ItemWheelResponseSerializer.INSTANCE, the same object on every
 * call.
 */
package app.home.response;

public final class ProductSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return ItemWheelResponseSerializer.INSTANCE;
    }
}
