package app.home.response;

/**
 * Returns the single shared BannerResultSerializer instance on every call.
 */
public final class ItemSerializers {
    public final Wb.a_2 serializer() {
        return BannerResultSerializer.INSTANCE;
    }
}
