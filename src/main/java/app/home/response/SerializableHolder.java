/*
 * A class annotated with Wb.g_2 whose static Companion returns
 * SaveTokenFirebaseResponseSerializer.INSTANCE.
 */
package app.home.response;

@Wb.g_2
public final class SerializableHolder {
    public static final Companion Companion = new Companion();
}
