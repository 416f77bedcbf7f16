// Shared pieces of the composer calls that the shrinker lifted out of many composables, under
// their shortened holder name.
package m2;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

import app.sheet.SuggestDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    private j_2() {
    }

    /** remember { MutableInteractionSource() } on an empty slot: makes the source and stores it. */
    public static MutableInteractionSource q(Composer composer) {
        // A new source is made on every call, and updateRememberedValue replaces whatever the
        // current slot holds. So q belongs only where the slot was found empty, or the kept source
        // would be swapped.
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** The composite key hash part of a node's Updater.set: stores the hash and applies the setter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void s(int hash, Composer composer, int value, Function2 block) {
        // The hash is boxed into the current slot first. Then apply queues block to run on the
        // current node with value, not with hash.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }

    /**
     * The end of a sheet composable: closes the group its dismiss action was remembered in, gives
     * the sheet that action and shows it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void u(Composer composer, boolean isNode, SuggestDialog sheet, Function0 onDismiss) {
        // The composer's group is closed before the sheet is touched, with isNode passed through
        // unchanged.
        runtime.ComposerImplKt.end(composer, isNode);
        // The dismiss action is assigned before show, so the sheet holds it from the moment it
        // appears.
        sheet.onDismissAction = onDismiss;
        sheet.show();
    }
}
