package app.version;

import Wb.a_2;

public final class ApplicationTypeSerializerHolder {
    /**
     * Returns the token request serializer singleton.
     */
    public final a_2 serializer() {
        return TokenRequestSerializer.INSTANCE;
    }
}
