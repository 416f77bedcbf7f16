package app.home.response;

/**
 * Returns the single shared SaveTokenFirebaseResponseSerializer instance on every call.
 */
public final class Companion {
    public final Wb.a_2 serializer() {
        return SaveTokenFirebaseResponseSerializer.INSTANCE;
    }
}
