/*
 * serializer() returns the shared GetCountOngoingOrdersResponseSerializer.INSTANCE, the same
 * object on every call.
 */
package app.home.response;

public final class PaymentSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return GetCountOngoingOrdersResponseSerializer.INSTANCE;
    }
}
