package app.home.response;

/**
 * Returns the single shared DocumentResultSerializer instance on every call.
 */
public final class AddressSerializers {
    public final Wb.a_2 serializer() {
        return DocumentResultSerializer.INSTANCE;
    }
}
