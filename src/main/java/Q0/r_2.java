// Shared pieces of the composer calls that the shrinker lifted out of many composables, under their
// shortened holder name.
package Q0;

import androidx.compose.runtime.Composer;

/**
 * Closes the current node or group, opens the replaceable group key and returns that group's
 * remembered slot.
 */
public final class r_2 {
    private r_2() {
    }

    /** Ends the current group (a node when isNode), starts the replaceable group key and reads its remembered slot. */
    public static Object g(Composer composer, boolean isNode, int key) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
        composer.startReplaceableGroup(key);
        // On a fresh slot this is the empty marker l_2.a, after which a caller creates and stores
        // a value.
        return composer.rememberedValue();
    }
}
