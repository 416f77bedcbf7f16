// Compose runtime's top-level helpers under their shortened facade name `Q.d`, handed on to the
// real API.
package Q;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Gives Java callers Compose runtime helpers: applying a value to the current node, creating
 * object and int snapshot states, providing a composition local and updating changed flags. Each
 * method forwards the composer and values it is given to the runtime.
 */
public final class d {
    private d() {
    }

    /** Updater.set: applies the setter to the current node when inserting or when the value changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void T(Composer composer, Object value, Function2 block) {
        // Objects.equals accepts null. On first composition inserting is true, so the setter
        // always runs. On recomposition with a value equal to the one remembered, say the same
        // Modifier, nothing is stored or applied.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // Storing first makes the next call compare against this value; apply then schedules
            // block to run on the current node with the value.
            composer.apply(value, block);
        }
    }

    public static int X(int flags) {
        // Passes the flags through the runtime's updateChangedFlags and returns its result.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value, policy); the state takes the value's type (P_2.f is typed for any value). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> MutableState<T> L(T value, SnapshotMutationPolicy policy) {
        // The cast retypes the policy without checking it, so any policy object passes.
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<T>) policy);
    }

    /** mutableStateOf(value), with the structural policy it takes by default. */
    public static <T> MutableState<T> M(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static MutableIntState K(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** CompositionLocalProvider(value, content). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        // changed goes through as given; value comes from a local's provides, such as Q's a
        // extension.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
