package app.home.response;

/**
 * Returns the single shared GetWheelsResponseSerializer instance on every call.
 */
public final class UserSerializers {
    public final Wb.a_2 serializer() {
        return GetWheelsResponseSerializer.INSTANCE;
    }
}
