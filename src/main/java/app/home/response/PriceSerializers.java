package app.home.response;

/**
 * Returns the single shared FortuneWheelsResponseSerializer instance on every call.
 */
public final class PriceSerializers {
    public final Wb.a_2 serializer() {
        return FortuneWheelsResponseSerializer.INSTANCE;
    }
}
