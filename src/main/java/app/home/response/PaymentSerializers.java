package app.home.response;

/**
 * Returns the single shared GetCountOngoingOrdersResponseSerializer instance on every call.
 */
public final class PaymentSerializers {
    public final Wb.a_2 serializer() {
        return GetCountOngoingOrdersResponseSerializer.INSTANCE;
    }
}
