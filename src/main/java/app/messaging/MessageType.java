/*
 * Message kinds, each carrying a fixed integer code from 0 to 3, which getCode returns.
 */
package app.messaging;

public enum MessageType implements encoders.NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
