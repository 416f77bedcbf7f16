/*
 * serializer() returns the shared FortuneWheelsResponseSerializer.INSTANCE, the same object on
 * every call.
 */
package app.home.response;

public final class PriceSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return FortuneWheelsResponseSerializer.INSTANCE;
    }
}
