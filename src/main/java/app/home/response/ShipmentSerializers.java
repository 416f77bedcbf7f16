/*
 * serializer() returns the shared GetUnreadNotificationsResponseSerializer.INSTANCE, the same
 * object on every call.
 */
package app.home.response;

public final class ShipmentSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return GetUnreadNotificationsResponseSerializer.INSTANCE;
    }
}
