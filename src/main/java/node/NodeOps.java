/*
 * Exposes a layout node's constructor and setters as Java constants, each read once from
 * ComposeUiNode's companion at class initialization. A caller creates the node with nodeFactory.
 * It then applies the measure policy, composition locals, composite key hash and modifier through
 * the composer with these setters. The upper-case fields hold the very same function objects, so
 * both sets of names can be mixed freely.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's constructor and property setters (published for Layout's inline code). */
public final class NodeOps {
    public static final Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();

    /** The same, under the names the phone step's card reads them by. */
    public static final Function0<ComposeUiNode> FACTORY = nodeFactory;
    /**
     * These are plain copies of the references above, so comparing a field with its partner by
     * identity gives true.
     */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_POLICY = setMeasurePolicy;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = setCompositionLocals;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = setModifier;

    private NodeOps() {
    }
}
