package app.home.response;

/**
 * Returns the single shared GetUnreadNotificationsResponseSerializer instance on every call.
 */
public final class ShipmentSerializers {
    public final Wb.a_2 serializer() {
        return GetUnreadNotificationsResponseSerializer.INSTANCE;
    }
}
