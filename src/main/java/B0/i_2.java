// Compose UI's ComposeUiNode.Companion under its shortened name: the node constructor and the
// setters that a layout node's composition applies.
package B0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the layout node factory and four node setters, each read once from ComposeUiNode.Companion
 * into a static field when the class loads. Raw casts retype the typed functions to Object-typed
 * ones, so generic callers can pass b to the composer's createNode. They can also hand c through
 * f, with a value, to Q.d.T, which runs the setter on the current node only on insertion or when
 * the value changed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class i_2 {
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> c = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    private i_2() {
    }
}
