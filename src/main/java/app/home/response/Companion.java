/*
 * serializer() returns the shared SaveTokenFirebaseResponseSerializer.INSTANCE, the same object on
 * every call.
 */
package app.home.response;

public final class Companion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SaveTokenFirebaseResponseSerializer.INSTANCE;
    }
}
