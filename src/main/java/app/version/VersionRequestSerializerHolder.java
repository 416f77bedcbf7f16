package app.version;

import Wb.a_2;

public final class VersionRequestSerializerHolder {
    /**
     * Returns the token IGT request serializer singleton.
     */
    public final a_2 serializer() {
        return TokenIGTRequestSerializer.INSTANCE;
    }
}
