// Compose UI's AndroidDialog_androidKt under its shortened name.
package Hc;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows a dialog through Compose UI's Dialog, passing the dismiss callback, properties, content
 * lambda, composer and changed flags straight through; the final 0 leaves no parameter at its
 * default.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class d {
    private d() {
    }

    /** Dialog(onDismissRequest, properties, content). */
    public static void c(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, 0);
    }
}
