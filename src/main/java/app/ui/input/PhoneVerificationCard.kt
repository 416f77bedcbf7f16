/*
 * Composes a phone-number card for a ForgotPasswordScreen, and kind chooses which level is drawn.
 * Any kind but 0 lays out a weighted spacer, a banner, a rounded card and another weighted spacer;
 * the card's content is a cached kind-0 instance with the same state and focus handle. Kind 0
 * fills the card: a row with a back button, a gap and a headline, then body text, a phone text
 * field bound to the view model's phoneNumber, and a send button. Each widget callback is cached
 * in the composer's slots and rebuilt when the screen instance changes.
 */
package app.ui.input

import alignment.TextAlignment
import kotlin.Unit
import branding.Banners
import callbacks.OneArgCallback
import callbacks.Producer
import callbacks.ThreeArgCallback
import components.AppIcons
import components.TextFields
import focus.FocusHandle
import helpers.KeyHashes
import inputs.InputType
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ContentScope
import layout.RowPolicies
import layout.Spacers
import material.Texts
import material.TypeScale
import material.TypeScaleLocals
import node.NodeOps
import painters.Painters
import runtime.ComposeContext
import runtime.EmptyMarkers
import runtime.Updaters
import spacing.Gaps
import textinput.KeyboardCallbacks
import toolbar.BackButtons
import ui.Alignments
import ui.EmptyModifier as ModifierRoot
import ui.ComposedModifiers as Modifiers
import fields.TextValue
import material.*
import runtime.*
import widgets.Buttons
import widgets.Cards

class PhoneVerificationCard(
    val state: ForgotPasswordScreen,
    val callback: FocusHandle,
    val kind: Int,
) : ThreeArgCallback {

    /**
     * scopeArg is read only by the outer branch; changedArg is an Int bit set that decides whether
     * this call may be skipped.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as ComposeContext
                val changed = (changedArg as Number).toInt()
                val screen = state
                val viewModelHolder = screen.viewModel
                // With changed = 16, 16 and 0x11 gives 16, so the whole card is skipped if the
                // composer allows it. With changed = 17 or 0 the test fails and the card is
                // composed again.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Title row: back button, gap and title text.
                    val alignment = Alignments.CENTER_VERTICALLY
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.START, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val modifierRoot = ModifierRoot.INSTANCE
                    val rowModifier = Modifiers.materialize(composer, modifierRoot)
                    val factory = NodeOps.FACTORY
                    // Opens the row's layout node. On first composition a node is made from the
                    // factory; later the existing node is reused. The node is closed by end(true)
                    // after the headline.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.set(composer, rowPolicy, NodeOps.SET_POLICY)
                    Updaters.set(composer, locals, NodeOps.SET_LOCALS)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written only on insert or when the slot holds a different
                    // hash, so unchanged recompositions skip the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.set(composer, rowModifier, NodeOps.SET_MODIFIER)
                    // Each cached callback sits in its own replace group, which end(false) closes
                    // right after, so the slot reads and writes stay in a fixed place.
                    composer.startReplaceGroup(-88850617)
                    val backChanged = composer.changedInstance(screen)
                    var backAction = composer.rememberedValue()
                    val empty = EmptyMarkers.EMPTY
                    // The callback is rebuilt when screen is a different instance than last time,
                    // or when the slot still holds the EMPTY marker on first composition.
                    if (backChanged || backAction === empty) {
                        backAction = CardActionLambda(screen, 0)
                        composer.updateRememberedValue(backAction)
                    }
                    val onBack = backAction as Producer
                    composer.end(false)
                    BackButtons.backButton(onBack, composer, 0)
                    Gaps.gap(16, composer, 6, 0)
                    val typeScaleLocal = TypeScaleLocals.LOCAL_TYPE_SCALE
                    val headlineStyle = (composer.consume(typeScaleLocal) as TypeScale).headline
                    Texts.text("\u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u0631\u0645\u0632 \u0639\u0628\u0648\u0631",
                            null, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, headlineStyle, composer, 6, 0, 65022)
                    // Closes the row node, so the body text, field and button below are siblings
                    // of the row rather than its children.
                    composer.end(true)
                    val bodyStyle = (composer.consume(typeScaleLocal) as TypeScale).body
                    Texts.text("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0647\u0645\u0631\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0634\u0648\u062f",
                            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.b(modifierRoot,
                            1.0f), 0.0f, 16f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, TextAlignment(2), 0L, 0, false, 0, 0,
                            bodyStyle, composer, 54, 0, 65020)
                    // The field shows the view model's current phoneNumber text, read fresh on
                    // each composition.
                    val fieldText = viewModelHolder.phoneNumber.value.text
                    val placeholder = viewModelHolder.phoneNumber.value.text
                    val inputType = InputType.PHONE_NUMBER
                    val fieldModifier = androidx.compose.ui.focus.a_2.a(modifierRoot, callback)
                    composer.startReplaceGroup(-1615061897)
                    val submitChanged = composer.changedInstance(screen)
                    var submitAction = composer.rememberedValue()
                    if (submitChanged || submitAction === empty) {
                        // Submitting runs InputChangeLambda kind 0, which sends SendCodeEvent
                        // through the screen's onEvent.
                        submitAction = InputChangeLambda(screen, 0)
                        composer.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as OneArgCallback
                    composer.end(false)
                    // The same submit callback is passed for all six KeyboardCallbacks arguments,
                    // so whichever of them the field fires sends the code.
                    val keyboardCallbacks = KeyboardCallbacks(onSubmit, onSubmit, onSubmit, onSubmit, onSubmit, onSubmit)
                    val fieldValue = TextValue(fieldText)
                    composer.startReplaceGroup(-1615057818)
                    val changeChanged = composer.changedInstance(screen)
                    var changeAction = composer.rememberedValue()
                    if (changeChanged || changeAction === empty) {
                        // Kind 1 writes each typed String back into phoneNumber; the next
                        // composition rebuilds fieldValue from it, so the field follows the view
                        // model.
                        changeAction = InputChangeLambda(screen, 1)
                        composer.updateRememberedValue(changeAction)
                    }
                    val onValueChange = changeAction as OneArgCallback
                    composer.end(false)
                    TextFields.textField(fieldValue, null, null, null, fieldModifier, null, false, placeholder, inputType, false, keyboardCallbacks, false, false, null, null,
                            false, null, 0L, 11, 0L, 7, null, onValueChange, composer, 100663296, 100663296, 6, 2882158)
                    val icon = Painters.painterFor(AppIcons.buttonIcon(), composer, 0)
                    composer.startReplaceGroup(-1615045041)
                    val sendChanged = composer.changedInstance(screen)
                    var sendAction = composer.rememberedValue()
                    if (sendChanged || sendAction === empty) {
                        // The send button uses CardActionLambda kind 1, while the back button
                        // above uses kind 0; both are cached the same way.
                        sendAction = CardActionLambda(screen, 1)
                        composer.updateRememberedValue(sendAction)
                    }
                    val onSend = sendAction as Producer
                    composer.end(false)
                    Buttons.button("\u0627\u0631\u0633\u0627\u0644 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f", null,
                            icon, false, 0.0f, 0L, 0L, onSend, composer, 6, 250)
                }
                return Unit
            }

            else -> {
                val scope = scopeArg as ContentScope
                val composer = composerArg as ComposeContext
                val changed = (changedArg as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x13) != 18 || !composer.isSkipping()) {
                    // The spacers on both sides each take weight 1f from the scope, so the
                    // leftover space is split evenly around the banner and card.
                    Spacers.spacer(composer, with(scope) { ModifierRoot.INSTANCE.weight(1f) })
                    Banners.banner(null, composer, 0)
                    Cards.UIRoundedCard(ComposableLambdas.remember(-1224971216, PhoneVerificationCard(state, callback, 0), composer), composer, 6)
                    Spacers.spacer(composer, with(scope) { ModifierRoot.INSTANCE.weight(1f) })
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
