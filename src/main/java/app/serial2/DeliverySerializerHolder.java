/*
 * Returns the shared QuestionOptionResponseSerializer singleton on every serializer() call.
 */
package app.serial2;

public final class DeliverySerializerHolder {

    public final serialization.KSerializer serializer() {
        return QuestionOptionResponseSerializer.INSTANCE;
    }
}
