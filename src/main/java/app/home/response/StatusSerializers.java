/*
 * serializer() returns the shared WheelResponseSerializer.INSTANCE, typed as Wb.a_2.
 */
package app.home.response;

public final class StatusSerializers {
    public final Wb.a_2 serializer() {
        return WheelResponseSerializer.INSTANCE;
    }
}
