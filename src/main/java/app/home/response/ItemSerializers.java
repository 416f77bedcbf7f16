/*
 * serializer() returns the shared BannerResultSerializer.INSTANCE, the same object on every call.
 */
package app.home.response;

public final class ItemSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return BannerResultSerializer.INSTANCE;
    }
}
