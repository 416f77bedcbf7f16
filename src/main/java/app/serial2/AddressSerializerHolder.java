/*
 * Returns the shared GetSurveyResponseSerializer instance on every serializer() call.
 */
package app.serial2;

public final class AddressSerializerHolder {

    public final serialization.KSerializer serializer() {
        return GetSurveyResponseSerializer.INSTANCE;
    }
}
