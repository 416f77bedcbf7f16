/*
 * Holds a single ClientEvent in a final payload field set by the constructor.
 */
package app.messaging;

public final class PayloadWrapper {

    public final ClientEvent payload;

    public PayloadWrapper(ClientEvent payload) {
        this.payload = payload;
    }
}
