package app.request;

import Wb.a_2;

/**
 * Devuelve el serializador generado de la clase.
 */
public final class SerializerProvider {

    /**
     * Always returns the same shared serializer instance; no new one is made per call.
     */
    public final a_2 serializer() {
        return GetTicketsRequestSerializer.INSTANCE;
    }
}
