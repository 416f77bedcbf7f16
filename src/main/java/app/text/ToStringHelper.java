package app.text;

/** The string joins that compiled toString() and log code calls. */
public final class ToStringHelper {
    public static String withPrefix(String prefix, String text) {
        return prefix + text;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + value + suffix, as a data class's toString(). */
    public static String concat(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }

    public static String wrap(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }

    public static String format(String text, Object value) {
        return text + value;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    private ToStringHelper() {
    }
}
