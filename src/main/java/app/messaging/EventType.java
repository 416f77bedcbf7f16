/*
 * Message event kinds, each paired with a fixed integer code, starting at 0, that getCode returns.
 */
package app.messaging;

public enum EventType implements encoders.NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    EventType(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
