/*
 * Emits a padded column holding a text, a spacer, a labeled text field bound to contactState, a
 * second spacer and an action button. The column node is opened by startReusableNode and closed by
 * the final end(true), so every element composed in between becomes its child. The button's click
 * handler is a SaveContactClick built from contactState, contactAction, order and isSender. It is
 * kept in a remembered slot and rebuilt only when order, isSender or contactAction change.
 */
package app.contacts

import actions.ActionButtons
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.feature.contacts.OrderDetailScreen
import app.order3.OrderListResult
import dialog.DialogHandle
import fields.TextFields
import keys.KeyHashes
import layout.Arrangements
import layout.ColumnContentScope
import layout.ColumnLayout
import layout.Spacers
import material.Texts
import node.NodeOps
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableValueState
import runtime.Updaters
import text.TextAlign
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier

class SaveContactContent(
    val contactState: MutableValueState,
    val contactAction: OrderDetailScreen,
    val order: OrderListResult,
    val isSender: Boolean
) : (ColumnContentScope, DialogHandle, ComposerImpl, Int) -> Unit {

    override fun invoke(
        scope: ColumnContentScope,
        dialog: DialogHandle,
        composer: ComposerImpl,
        changed: Int
    ) {
        // The same 16f value sets the column padding and both spacer heights, so changing it
        // changes all three gaps.
        val spacing = 16f
        val modifier = EmptyModifier.INSTANCE
        val columnModifier = PaddingKt.padding(modifier, spacing)

        // Column node: measure policy, node creation, then the node's properties
        val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
        // The key hash, composition locals and materialized modifier are captured here and written
        // onto the column node once it exists.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, columnModifier)
        val factory = NodeOps.nodeFactory
        composer.startReusableNode()
        // On first composition a new node is built from the factory; on recomposition the existing
        // node is reused and only its properties are set below.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
        Updaters.set(composer, localMap, NodeOps.setCompositionLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        // The key hash is written on insertion or when the remembered value differs from it, so an
        // unchanged hash triggers no update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updaters.set(composer, materialized, NodeOps.setModifier)

        Texts.text(
            "\u0630\u062e\u06cc\u0631\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062e\u0627\u0637\u0628",
            SizeKt.fillMaxWidth(modifier, 1.0f), 0L, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0,
            null, composer, 54, 0, 130556
        )

        Spacers.spacer(composer, SizeKt.height(modifier, spacing))

        val contactState = this.contactState
        TextFields.labeledTextField(
            "\u0646\u0627\u0645 \u0645\u062e\u0627\u0637\u0628", "*", null,
            "\u0646\u0627\u0645 \u0645\u062e\u0627\u0637\u0628 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
            null, false, contactState, null, false, null, false, null, null, false, false, null, 0L, 50, 0L, 0, null,
            composer, 1575990, 805306368, 0, 7864244
        )

        Spacers.spacer(composer, SizeKt.height(modifier, spacing))

        // Remembered click handler, recreated when its inputs change
        composer.startReplaceableGroup(-1436943175)
        val order = this.order
        val sender = this.isSender
        val contactAction = this.contactAction
        // Kotlin's or does not short-circuit, so all three comparisons run on every pass even when
        // an earlier one already reports a change.
        val invalid = composer.changedInstance(order) or composer.changed(sender) or
            composer.changedInstance(contactAction)
        var onSave = composer.rememberedValue()
        // On the first pass rememberedValue returns EMPTY, so a handler is created and stored;
        // later passes with the same order, flag and action reuse the stored one.
        if (invalid || onSave === ComposerDefaults.EMPTY) {
            onSave = SaveContactClick(contactState, contactAction, order, sender)
            composer.updateRememberedValue(onSave)
        }
        composer.end(false)

        ActionButtons.actionButton(
            "\u0630\u062e\u06cc\u0631\u0647 \u0645\u062e\u0627\u0637\u0628", null, null, false, 0.0f, 0L, 0L,
            onSave as () -> Unit, composer, 6, 254
        )
        // Closes the column node started above, after the button has been added as its last child.
        composer.end(true)
    }
}
