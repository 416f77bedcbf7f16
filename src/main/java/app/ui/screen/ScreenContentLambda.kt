/*
 * Composes a bar 56 units high in two layers chosen by kind. Kind 1 and the else branch, which
 * takes kind 3 and any other value, each wrap a Surface of height 56 in the palette's surface
 * color with a rounded(0) shape. Kind 1 uses elevation 0 with a remembered kind-0 instance as
 * content; the else branch uses elevation 5 with a kind-2 instance. Kinds 0 and 2 run the same
 * body: a column node holding a row node, with BarLeading followed by BarContent(owner, 56). The
 * nodes must nest in order: the column opens first and closes last.
 */
package app.ui.screen

import androidx.compose.foundation.layout.c_2
import kotlin.Unit
import callbacks.TwoArgCallback
import helpers.KeyHashes
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import material.ColorPalette
import material.PaletteLocals
import material.Surfaces
import node.NodeOps
import runtime.ComposeContext
import runtime.Updaters
import shapes.RoundedShapes
import state.ParcelStateManager
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers

class ScreenContentLambda(
    val owner: ParcelStateManager,
    val kind: Int,
) : TwoArgCallback {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as ComposeContext
                // Skip when nothing changed and the composer allows skipping.
                if (((((changedArg as Number).toInt() and 3) != 2) || !composer.isSkipping())) {
                    // Column node that wraps a row node with the bar content.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocals()
                    val modifierRoot = ModifierRoot.INSTANCE
                    val columnModifier = Modifiers.materialize(composer, modifierRoot)
                    val factory = NodeOps.FACTORY
                    // Opens the column node. A new node is made from the factory on first
                    // composition; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if ((composer.inserting)) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.SET_POLICY
                    Updaters.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.SET_LOCALS
                    Updaters.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is applied only on insert or when the slot holds a different
                    // hash, which spares a write when nothing moved.
                    if (((composer.inserting || composer.rememberedValue() != columnKeyHash))) {
                        KeyHashes.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SET_MODIFIER
                    Updaters.set(composer, columnModifier, setModifier)
                    // The row is built while the column node is still open, so the row becomes the
                    // column's only child.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowModifier = Modifiers.materialize(composer, modifierRoot)
                    composer.startReusableNode()
                    if ((composer.inserting)) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, setPolicy)
                    Updaters.set(composer, rowLocals, setLocals)
                    if (((composer.inserting || composer.rememberedValue() != rowKeyHash))) {
                        KeyHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, rowModifier, setModifier)
                    // BarLeading is emitted before BarContent, so with a START arrangement it sits
                    // first in the row.
                    BarLeading().render(0, composer)
                    // The 56 passed here matches the Surface height used by kind 1 and the else
                    // branch.
                    BarContent(owner, 56).render(0, composer)
                    // The first end(true) closes the row and the second closes the column;
                    // swapping or dropping one would leave the node tree unbalanced.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as ComposeContext
                // Worked case: changed = 2 gives 2 and 3 = 2, so the surface is skipped when the
                // composer allows it; changed = 0 composes it.
                if (((((changedArg as Number).toInt() and 3) != 2) || !composer.isSkipping())) {
                    val height = 56f
                    // The height is fixed at 56 here, unlike ButtonContentLambda, which reads it
                    // from an IntHolder.
                    val modifier = c_2.b(c_2.d(ModifierRoot.INSTANCE, height), 1.0f)
                    val color = (composer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette).surfaceColor
                    // Elevation is 0 here. The content lambda is cached under its own key and
                    // rebuilt from owner with kind 0.
                    Surfaces.surface(modifier, RoundedShapes.rounded(0), color, 0L, 0.0f, (0), null, ComposableLambdas.remember(-795319088, ScreenContentLambda(owner, 0), composer), composer, 0xC30006, 88)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = composerArg as ComposeContext
                if (((((changedArg as Number).toInt() and 3) != 2) || !composer.isSkipping())) {
                    // Repeats the kind-0 layout exactly; it is reached from the else branch's
                    // Surface under a different cached key.
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocals()
                    val modifierRoot = ModifierRoot.INSTANCE
                    val columnModifier = Modifiers.materialize(composer, modifierRoot)
                    val factory = NodeOps.FACTORY
                    composer.startReusableNode()
                    if ((composer.inserting)) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeOps.SET_POLICY
                    Updaters.set(composer, columnPolicy, setPolicy)
                    val setLocals = NodeOps.SET_LOCALS
                    Updaters.set(composer, columnLocals, setLocals)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    if (((composer.inserting || composer.rememberedValue() != columnKeyHash))) {
                        KeyHashes.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.SET_MODIFIER
                    Updaters.set(composer, columnModifier, setModifier)
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, Alignments.TOP, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocals()
                    val rowModifier = Modifiers.materialize(composer, modifierRoot)
                    composer.startReusableNode()
                    if ((composer.inserting)) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, setPolicy)
                    Updaters.set(composer, rowLocals, setLocals)
                    if (((composer.inserting || composer.rememberedValue() != rowKeyHash))) {
                        KeyHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updaters.set(composer, rowModifier, setModifier)
                    BarLeading().render(0, composer)
                    BarContent(owner, 56).render(0, composer)
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = composerArg as ComposeContext
                if (((((changedArg as Number).toInt() and 3) != 2) || !composer.isSkipping())) {
                    val height = 56f
                    val modifier = c_2.b(c_2.d(ModifierRoot.INSTANCE, height), 1.0f)
                    val color = (composer.consume(PaletteLocals.LOCAL_PALETTE) as ColorPalette).surfaceColor
                    // The only differences from kind 1 are elevation 5 and a kind-2 content lambda
                    // under another cache key.
                    Surfaces.surface(modifier, RoundedShapes.rounded(0), color, 0L, 0.0f, 5, null, ComposableLambdas.remember(1314722690, ScreenContentLambda(owner, 2), composer), composer, 0xC30006, 88)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
