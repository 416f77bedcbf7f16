package app.home.response;

/**
 * Returns the single shared ItemWheelResponseSerializer instance on every call.
 */
public final class ProductSerializers {
    public final Wb.a_2 serializer() {
        return ItemWheelResponseSerializer.INSTANCE;
    }
}
