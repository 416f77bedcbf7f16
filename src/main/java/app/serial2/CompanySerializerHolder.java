/*
 * Returns the shared QuestionResponseSerializer singleton on every serializer() call.
 */
package app.serial2;

public final class CompanySerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return QuestionResponseSerializer.INSTANCE;
    }
}
