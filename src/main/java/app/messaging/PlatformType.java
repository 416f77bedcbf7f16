/*
 * Client platforms, each carrying a fixed integer code from 0 to 3 that getCode returns.
 */
package app.messaging;

public enum PlatformType implements encoders.NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    PlatformType(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
