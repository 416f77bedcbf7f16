/*
 * serializer() returns the shared GetBannersResultSerializer.INSTANCE, typed as Wb.a_2.
 */
package app.home.response;

public final class CartSerializers {
    public final Wb.a_2 serializer() {
        return GetBannersResultSerializer.INSTANCE;
    }
}
