/*
 * Static helper that wraps an int in text; a null prefix or suffix is printed as the word null.
 */
package app.format;

public final class IntFormatter {
    /** prefix + value + suffix. */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    private IntFormatter() {
    }
}
