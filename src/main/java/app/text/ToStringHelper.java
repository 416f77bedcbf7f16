/*
 * Static string joins built on Java's + concatenation, plus two helpers that close Compose groups.
 * Null parts become "null" and other values become their toString(), so concat("P(", ")", null)
 * gives "P(null)".
 */
package app.text;

import androidx.compose.runtime.Composer;

/**
 * The string joins that compiled toString() and log code calls, and two composer steps the shrinker
 * lifted into the same holder.
 */
public final class ToStringHelper {
    public static String withPrefix(String prefix, String text) {
        return prefix + text;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    /**
     * When all three arguments are Strings, Java picks this overload and the third goes last. A
     * non-String third argument selects the overload below, which puts it in the middle:
     * concat("a", "b", (Object) "c") gives "acb".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + value + suffix, as a data class's toString(). */
    public static String concat(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }

    /**
     * Same result as concat(prefix, suffix, value): wrap("[", "]", 7) gives "[7]".
     */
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

    /** Closes three groups in turn, each a node when its flag is true, else a replaceable group. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        // Groups close from the innermost out, so first must describe the group opened last and
        // third the outermost of the three.
        runtime.ComposerImplKt.end(composer, first);
        runtime.ComposerImplKt.end(composer, second);
        runtime.ComposerImplKt.end(composer, third);
    }

    /** Closes the group opened last, opens the replaceable group key and gives what its slot remembers. */
    public static Object endGroupAndRemembered(Composer composer, boolean isNode, int key) {
        runtime.ComposerImplKt.end(composer, isNode);
        composer.startReplaceableGroup(key);
        // Gives Composer.Empty when the new group's slot holds nothing yet.
        return composer.rememberedValue();
    }

    /**
     * The private constructor means the class only holds static methods and is never instantiated.
     */
    private ToStringHelper() {
    }
}
