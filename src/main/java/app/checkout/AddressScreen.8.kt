/*
 * Lays out two numeric text fields side by side in one row: a weight field and a value field. The
 * screen's index picks which view model, colour set and callback classes the fields use.
 * composeContent follows the composer's group protocol: it opens a restart group, then either
 * emits the row or skips to the group end, then closes the group and attaches a renderer so the
 * content can run again. Inside, two focus requesters are remembered first, then the row node and
 * each column node are created or reused. Each field reads its current text from the model's
 * weightInput or valueInput. The view models all come from one shared lazy value, read through the
 * typed getters.
 */
package app.checkout

import app.checkout.ui.FieldType
import app.citysearch.CitySearchViewModel
import app.contact.ContactViewModel
import app.contact.ui.ContactFormViewModel
import app.contact3.AddressCallback
import app.contact3.AddressContentRenderer
import app.contact3.ColorDefaults
import app.envelope.EnvelopeViewModel
import app.ui.components.AlmeLinViewModel
import app.packages.PackageViewModel
import app.store.CheckoutViewModel
import app.transition.BuilderUtils
import app.ui.components.ContentRenderer
import app.ui.components.FavouriteNameUpdater
import app.ui.components.ReservedLambdas
import app.ui.components.UserViewModel
import callbacks.StateCallback
import fields.TextField
import focus.FocusRequester
import functions.OneArgCallback
import groups.GroupHelpers
import layout.Arrangement
import layout.ColumnFactory
import layout.LayoutFactory
import layout.SizeModifier
import navigation.ContentProvider
import navigation.Screen
import nodes.Builders
import runtime.ComposeUtils
import runtime.Composer
import app.estimate.ui.BaseEstimateScreen
import spacing.Spacers
import state.FocusRequesters
import text.FieldCallbacks
import ui.Alignment
import ui.BoxLayout
import ui.Modifiers
import app.validation.input.ValuePackage
import app.validation.input.WeightPackage

/**
 * A navigation screen and content provider whose composeContent has two layouts, chosen by index,
 * and whose getters all read the model from firstLazy.
 */
class AddressScreen(
    @JvmField val index: Int,
    @JvmField val firstLazy: Any
) : Screen, ContentProvider, BaseEstimateScreen() {

    /**
     * Both branches have the same shape and differ only in group keys, model getter, colours and
     * callback classes. Start and end calls must stay paired in the order shown, because each end
     * closes the most recently opened group or node. Here end(false) pairs with a replaceable
     * group and end(true) with a reusable node.
     */
    fun composeContent(changed: Int, composer: Composer) {
        // Index 11 reads its inputs from getShippingModel; every other index takes the else branch
        // and reads from getUserModel.
        when (index) {
            11 -> {
                composer.startRestartGroup(-826368592)
                // When neither bit of 6 is set in changed, the screen's own change status is
                // recorded: 4 if composer.changed(this) reports a change, else 2. For example,
                // changed = 0 with an unchanged screen gives 2, and 2 and 3 is 2, so the body may
                // be skipped. A changed screen gives 4, and 4 and 3 is 0, which forces the
                // rebuild.
                val newGroup = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(this)) 4 else 2)
                } else {
                    changed
                }
                // The fields are only rebuilt when this screen changed or skipping is not possible.
                if ((newGroup and 3) != 2 || !composer.skipping) {
                    // Both focus requesters are remembered inside one replaceable group, so the
                    // same instances come back on every recomposition. The first goes to the
                    // weight field and the second to the value field.
                    composer.startReplaceableGroup(1351160594)
                    var rememberedFocus = composer.rememberedValue()
                    if (rememberedFocus == Composer.Empty) {
                        rememberedFocus = FocusRequesters.create(composer)
                    }
                    val focusState = rememberedFocus as FocusRequester
                    // The second requester is read through its own key, so it gets a slot separate
                    // from the first and the two are never swapped.
                    var rememberedNextFocus = GroupHelpers.nextRememberedValue(composer, false, 1351162642)
                    if (rememberedNextFocus == Composer.Empty) {
                        rememberedNextFocus = FocusRequesters.create(composer)
                    }
                    val focusRequester = rememberedNextFocus as FocusRequester
                    // Closes the focus group before any layout node is emitted, keeping the
                    // remembered slots apart from the node groups that follow.
                    composer.end(false)
                    val modifier = Modifiers.empty
                    val weightFocusable = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val rowMeasurePolicy = LayoutFactory.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowCombinedKey = composer.compoundKeyHash
                    val rowCompositionLocals = composer.currentCompositionLocalScope()
                    val rowModifier = BoxLayout.materialize(composer, weightFocusable)
                    val constructor = Builders.constructor
                    // Opens the row node. On first composition a node is built from the shared
                    // constructor; otherwise the existing node is reused. The set calls below must
                    // come after this choice, because they write into whichever node is current.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Builders.setMeasurePolicy
                    ComposeUtils.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setDensity = Builders.setCompositionLocals
                    ComposeUtils.set(composer, rowCompositionLocals, setDensity)
                    val setCombinedKey = Builders.setCompositeKeyHash
                    // The compound key hash is written only on insertion or when the stored value
                    // differs, so a reused node keeps its hash unless that value changed.
                    if (composer.inserting || composer.rememberedValue() != rowCombinedKey) {
                        BuilderUtils.setIfChanged(rowCombinedKey, composer, rowCombinedKey, setCombinedKey)
                    }
                    val setModifiers = Builders.setModifier
                    ComposeUtils.set(composer, rowModifier, setModifiers)
                    // The weight column gets weight 1.0 and the value column 1.5. If these act as
                    // row weights, the width left after the 16 spacer splits 1.0 / 2.5 = 40% and
                    // 1.5 / 2.5 = 60%.
                    val columnModifierWideWeight = SizeModifier.weight(modifier, 1.0f)
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val columnMeasurePolicy = ColumnFactory.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val columnCombinedKey = composer.compoundKeyHash
                    val columnCompositionLocals = composer.currentCompositionLocalScope()
                    val columnModifierWide = BoxLayout.materialize(composer, columnModifierWideWeight)
                    // Opens the weight column inside the row. The first end(true) after its text
                    // field closes it, before the spacer is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    ComposeUtils.set(composer, columnCompositionLocals, setDensity)
                    if (composer.inserting || composer.rememberedValue() != columnCombinedKey) {
                        BuilderUtils.setIfChanged(columnCombinedKey, composer, columnCombinedKey, setCombinedKey)
                    }
                    ComposeUtils.set(composer, columnModifierWide, setModifiers)
                    // Both reads go to the same weightInput, and each goes through
                    // getShippingModel again. The state value is cast to WeightPackage, so a value
                    // of another type throws ClassCastException here.
                    val weightStateValue = (getShippingModel().weightInput.value as WeightPackage).weight
                    val weightState = (getShippingModel().weightInput.value as WeightPackage).weight
                    val weightKeyboardType = FieldType.NUMBER_WEIGHT
                    val weightFocusableModifier = androidx.compose.ui.focus.a_2.a(modifier, focusState)
                    // This keyboard callback wraps the value field's requester. It is remembered
                    // with no key, so it is built once and then kept for as long as this group
                    // stays in the composition.
                    composer.startReplaceableGroup(-1008893883)
                    var nextFocus = composer.rememberedValue()
                    if (nextFocus == Composer.Empty) {
                        val callback = StateCallback(focusRequester, 8)
                        composer.updateRememberedValue(callback)
                        nextFocus = callback
                    }
                    val nextFocusCallback = nextFocus as OneArgCallback
                    composer.end(false)
                    // The same callback fills all six slots, so whichever action FieldCallbacks
                    // dispatches reaches the same handler.
                    val fieldCallbackGroup = FieldCallbacks(nextFocusCallback, nextFocusCallback, nextFocusCallback, nextFocusCallback, nextFocusCallback, nextFocusCallback)
                    val weightPackage = WeightPackage(weightStateValue)
                    val weightFieldColors = ColorDefaults.weightColors
                    // This callback captures the screen itself. It is rebuilt whenever
                    // composer.changed(this) is true, so the remembered callback always refers to
                    // the screen passed in now.
                    composer.startReplaceableGroup(-1008890028)
                    val weightScreenChanged = composer.changed(this)
                    var weightFocusCallback = composer.rememberedValue()
                    if (weightScreenChanged || weightFocusCallback == Composer.Empty) {
                        weightFocusCallback = AddressCallback(this, 2)
                        composer.updateRememberedValue(weightFocusCallback)
                    }
                    val formGroup = weightFocusCallback as OneArgCallback
                    composer.end(false)
                    // Emits the weight field with the rebuilt WeightPackage, the modifier built
                    // with the first requester, the weight keyboard type, the shared keyboard
                    // callbacks, the weight colours and the screen callback. The trailing integers
                    // are passed to TextField as they are.
                    TextField(weightPackage, "*", null, null, weightFocusableModifier, null, false, weightState, weightKeyboardType, false, fieldCallbackGroup, false, false, null, weightFieldColors, false, null, 0L, 0, 0L, 0, null, formGroup, composer, 100663344, 24576, 0, 4176492)
                    composer.end(true)
                    // The spacer sits in the row between the two columns, after the weight column
                    // has been closed.
                    Spacers.space(16, composer, 6, 0)
                    val valueFocusable = SizeModifier.weight(modifier, 1.5f)
                    val columnMeasurePolicy2 = ColumnFactory.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val columnCombinedKey2 = composer.compoundKeyHash
                    val columnCompositionLocals2 = composer.currentCompositionLocalScope()
                    // The second column reuses the same arrangement and alignment as the first;
                    // only its weight modifier differs.
                    val columnModifier2 = BoxLayout.materialize(composer, valueFocusable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(composer, columnMeasurePolicy2, setMeasurePolicy)
                    ComposeUtils.set(composer, columnCompositionLocals2, setDensity)
                    if (composer.inserting || composer.rememberedValue() != columnCombinedKey2) {
                        BuilderUtils.setIfChanged(columnCombinedKey2, composer, columnCombinedKey2, setCombinedKey)
                    }
                    ComposeUtils.set(composer, columnModifier2, setModifiers)
                    // Reads valueInput twice and casts each read to ValuePackage, mirroring the
                    // weight column's reads.
                    val valueStateValue = (getShippingModel().valueInput.value as ValuePackage).amount
                    val valueState = (getShippingModel().valueInput.value as ValuePackage).amount
                    val valueKeyboardType = FieldType.NUMBER
                    // Ties the value field to the second requester, the same one the weight
                    // field's keyboard callback wraps.
                    val valueFocusableModifier = androidx.compose.ui.focus.a_2.a(modifier, focusRequester)
                    val valuePackage = ValuePackage(valueStateValue)
                    val valueFieldColors = ColorDefaults.valueColors
                    composer.startReplaceableGroup(-1008859822)
                    val valueScreenChanged = composer.changed(this)
                    var rememberedValueCallback = composer.rememberedValue()
                    // Same rule as the weight callback: a new AddressCallback, this time built
                    // with 3, is stored whenever the screen changed or the slot is still empty.
                    if (valueScreenChanged || rememberedValueCallback == Composer.Empty) {
                        val focusCallback = AddressCallback(this, 3)
                        composer.updateRememberedValue(focusCallback)
                        rememberedValueCallback = focusCallback
                    }
                    val focusFormCallback = rememberedValueCallback as OneArgCallback
                    composer.end(false)
                    // Passes null where the weight field passes its keyboard callbacks, so only
                    // the weight field carries the shared callback.
                    TextField(valuePackage, "*", null, null, valueFocusableModifier, null, false, valueState, valueKeyboardType, false, null, false, false, null, valueFieldColors, false, null, 0L, 8, 0L, 0, null, focusFormCallback, composer, 100663344, 100687872, 0, 3915372)
                    // This end(true) closes the value column, and the next one closes the row,
                    // matching the three node starts above.
                    composer.end(true)
                    composer.end(true)
                } else {
                    // Skipping keeps the row and fields from the last composition unchanged, and
                    // nothing above is re-read from the model.
                    composer.skipToGroupEnd()
                }
                // endRestartGroup returns a scope only when one is available. When it does, its
                // block gets a renderer holding this screen and the caller's original changed, not
                // the updated flag.
                val finalEnd = composer.endRestartGroup()
                if (finalEnd != null) {
                    finalEnd.block = AddressContentRenderer(this, changed, 1)
                }
                return
            }
            else -> {
                // Repeats the index 11 sequence with its own group keys. It reads getUserModel and
                // uses ReservedLambdas colours and FavouriteNameUpdater callbacks.
                composer.startRestartGroup(912226171)
                val changedFlag = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(this)) 4 else 2)
                } else {
                    changed
                }
                // The fields are only rebuilt when this screen changed or skipping is not possible.
                if ((changedFlag and 3) != 2 || !composer.skipping) {
                    composer.startReplaceableGroup(669007446)
                    var rememberedWeightFocus = composer.rememberedValue()
                    if (rememberedWeightFocus == Composer.Empty) {
                        rememberedWeightFocus = FocusRequesters.create(composer)
                    }
                    // Despite the name, weightState here is the weight field's focus requester,
                    // and numberState is the value field's requester.
                    val weightState = rememberedWeightFocus as FocusRequester
                    var rememberedNumberFocus = GroupHelpers.nextRememberedValue(composer, false, 669009494)
                    if (rememberedNumberFocus == Composer.Empty) {
                        rememberedNumberFocus = FocusRequesters.create(composer)
                    }
                    val numberState = rememberedNumberFocus as FocusRequester
                    composer.end(false)
                    val modifier = Modifiers.empty
                    val weightFocusModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val rowMeasurePolicy = LayoutFactory.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowCombinedKey = composer.compoundKeyHash
                    val rowCompositionLocals = composer.currentCompositionLocalScope()
                    // The row modifier is materialized against the composer before the row node
                    // opens, as in the index 11 branch.
                    val rowMesaureModifier = BoxLayout.materialize(composer, weightFocusModifier)
                    val rowConstructor = Builders.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Builders.setMeasurePolicy
                    ComposeUtils.set(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocals = Builders.setCompositionLocals
                    ComposeUtils.set(composer, rowCompositionLocals, setCompositionLocals)
                    val setCombinedKey = Builders.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowCombinedKey) {
                        BuilderUtils.setIfChanged(rowCombinedKey, composer, rowCombinedKey, setCombinedKey)
                    }
                    val setModifier = Builders.setModifier
                    ComposeUtils.set(composer, rowMesaureModifier, setModifier)
                    val columnModifier = SizeModifier.weight(modifier, 1.0f)
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val columnMeasurePolicy = ColumnFactory.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val columnCombinedKey = composer.compoundKeyHash
                    val columnCompositionLocals = composer.currentCompositionLocalScope()
                    val columnMeasureModifier = BoxLayout.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The column nodes are built from the same constructor captured for the
                        // row.
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(composer, columnMeasurePolicy, setMeasurePolicy)
                    ComposeUtils.set(composer, columnCompositionLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnCombinedKey) {
                        BuilderUtils.setIfChanged(columnCombinedKey, composer, columnCombinedKey, setCombinedKey)
                    }
                    ComposeUtils.set(composer, columnMeasureModifier, setModifier)
                    // Both reads cast getUserModel's weightInput value to WeightPackage and throw
                    // ClassCastException on any other type.
                    val weightValue = (getUserModel().weightInput.value as WeightPackage).weight
                    val weightLabel = (getUserModel().weightInput.value as WeightPackage).weight
                    val weightKeyboardType = FieldType.NUMBER_WEIGHT
                    val weightFocusableModifier = androidx.compose.ui.focus.a_2.a(modifier, weightState)
                    composer.startReplaceableGroup(324411273)
                    var storedChangeCallback = composer.rememberedValue()
                    // Built once with the value field's requester and 16, then kept. The keyboard
                    // callback in the index 11 branch is built with 8 instead.
                    if (storedChangeCallback == Composer.Empty) {
                        val value2 = StateCallback(numberState, 16)
                        composer.updateRememberedValue(value2)
                        storedChangeCallback = value2
                    }
                    val changeCallback = storedChangeCallback as OneArgCallback
                    composer.end(false)
                    // All six keyboard slots share the one remembered callback, as in the index 11
                    // branch.
                    val callbacks = FieldCallbacks(changeCallback, changeCallback, changeCallback, changeCallback, changeCallback, changeCallback)
                    val weightPackage = WeightPackage(weightValue)
                    val weightColors = ReservedLambdas.weightColors
                    composer.startReplaceableGroup(324415128)
                    val weightScreenChanged = composer.changed(this)
                    var storedFocusCallback = composer.rememberedValue()
                    // Rebuilt whenever the screen changed, so the stored FavouriteNameUpdater
                    // holds the current screen.
                    if (weightScreenChanged || storedFocusCallback == Composer.Empty) {
                        val value3 = FavouriteNameUpdater(this, 2)
                        composer.updateRememberedValue(value3)
                        storedFocusCallback = value3
                    }
                    val focusCallback = storedFocusCallback as OneArgCallback
                    composer.end(false)
                    // Same argument layout as the index 11 weight field, with the weight colours
                    // taken from ReservedLambdas.
                    TextField(weightPackage, "*", null, null, weightFocusableModifier, null, false, weightLabel, weightKeyboardType, false, callbacks, false, false, null, weightColors, false, null, 0L, 0, 0L, 0, null, focusCallback, composer, 100663344, 24576, 0, 4176492)
                    composer.end(true)
                    // Keeps the 16 gap between the weight column and the value column.
                    Spacers.space(16, composer, 6, 0)
                    val valueWeightModifier = SizeModifier.weight(modifier, 1.5f)
                    val columnMeasurePolicy2 = ColumnFactory.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val columnCombinedKey2 = composer.compoundKeyHash
                    val columnCompositionLocals2 = composer.currentCompositionLocalScope()
                    val columnMeasureModifier2 = BoxLayout.materialize(composer, valueWeightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(composer, columnMeasurePolicy2, setMeasurePolicy)
                    ComposeUtils.set(composer, columnCompositionLocals2, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnCombinedKey2) {
                        BuilderUtils.setIfChanged(columnCombinedKey2, composer, columnCombinedKey2, setCombinedKey)
                    }
                    ComposeUtils.set(composer, columnMeasureModifier2, setModifier)
                    // The value field's modifier starts from Modifiers.empty again rather than
                    // from the shared modifier variable.
                    val valueFieldModifier = Modifiers.empty
                    val valueText = (getUserModel().valueInput.value as ValuePackage).amount
                    val valueLabel = (getUserModel().valueInput.value as ValuePackage).amount
                    val valueKeyboardType = FieldType.NUMBER
                    // Links the value field to numberState, the requester the weight field's
                    // keyboard callback wraps.
                    val valueFocusableModifier = androidx.compose.ui.focus.a_2.a(valueFieldModifier, numberState)
                    val valuePackage = ValuePackage(valueText)
                    val valueColors = ReservedLambdas.valueColors
                    composer.startReplaceableGroup(324445334)
                    val valueScreenChanged = composer.changed(this)
                    var storedValueCallback = composer.rememberedValue()
                    // A new FavouriteNameUpdater, built with 3, replaces the stored one whenever
                    // the screen changed or the slot is still empty.
                    if (valueScreenChanged || storedValueCallback == Composer.Empty) {
                        val valueFocusCallback = FavouriteNameUpdater(this, 3)
                        composer.updateRememberedValue(valueFocusCallback)
                        storedValueCallback = valueFocusCallback
                    }
                    val valueChangeCallback = storedValueCallback as OneArgCallback
                    composer.end(false)
                    // Passes null for keyboard callbacks, so focus handling from the value field
                    // rests on valueChangeCallback alone.
                    TextField(valuePackage, "*", null, null, valueFocusableModifier, null, false, valueLabel, valueKeyboardType, false, null, false, false, null, valueColors, false, null, 0L, 8, 0L, 0, null, valueChangeCallback, composer, 100663344, 100687872, 0, 3915372)
                    composer.end(true)
                    // Closes the row after the value column was closed by the end(true) just
                    // before.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val endGroupScope = composer.endRestartGroup()
                if (endGroupScope != null) {
                    // ContentRenderer receives the caller's original changed, like
                    // AddressContentRenderer in the index 11 branch.
                    endGroupScope.block = ContentRenderer(this, changed, 1)
                }
                return
            }
        }
    }

    /**
     * Reading value starts the lazy on first use. The cast throws ClassCastException if firstLazy
     * is not a Lazy or its value is not an EnvelopeViewModel.
     */
    fun getInvoiceModel(): EnvelopeViewModel {
        return (this.firstLazy as Lazy<*>).value as EnvelopeViewModel
    }

    /**
     * Reads the same shared lazy as every other getter and casts its value to PackageViewModel.
     */
    fun getOrderModel(): PackageViewModel {
        return (this.firstLazy as Lazy<*>).value as PackageViewModel
    }

    /**
     * Reads the same shared lazy and casts its value to the ContactViewModel from app.contact2,
     * not the imported app.contact one.
     */
    fun getProductModel(): app.contact2.ContactViewModel {
        return (this.firstLazy as Lazy<*>).value as app.contact2.ContactViewModel
    }

    /**
     * Supplies both inputs for the index 11 layout, which calls it four times per composition; the
     * value comes from the same lazy each time.
     */
    fun getShippingModel(): app.contact3.ContactViewModel {
        return (this.firstLazy as Lazy<*>).value as app.contact3.ContactViewModel
    }

    /**
     * Reads the same shared lazy and casts its value to CheckoutViewModel.
     */
    fun getStoreModel(): CheckoutViewModel {
        return (this.firstLazy as Lazy<*>).value as CheckoutViewModel
    }

}
