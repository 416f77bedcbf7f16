/*
 * serializer() returns the shared DocumentResultSerializer.INSTANCE, the same object on every
 * call.
 */
package app.home.response;

public final class AddressSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return DocumentResultSerializer.INSTANCE;
    }
}
