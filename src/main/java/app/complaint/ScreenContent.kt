/*
 * Draws one of several Compose UI bodies, and `kind` picks which one. `captured` is cast to the
 * type that branch needs, such as a support screen, padding values, a bottom sheet host, the main
 * activity or a cashback model. Every branch follows the same steps. It reads the `changed` flags,
 * skips when allowed, and otherwise emits layout nodes, caches click callbacks in the composer's
 * remembered slots and calls shared widget helpers. Each `startReplaceableGroup` is balanced by
 * `end(false)` and each `startReusableNode` by `end(true)`, in nested order, so that the
 * composer's slot table stays consistent between compositions.
 */
package app.complaint

import app.action.ActionRunner
import app.badges.Badges
import app.ui.bridge.LocalWindowKeys
import app.ui.bridge.RootWindow
import app.callbacks2.CallbackLambda
import app.cards.Cards
import app.elnelor.CashbackViewModel
import app.elnelor.CashbackContent
import app.elnelor.CashbackSlot
import app.club.ClubAction
import app.collections.ListUtils
import app.common.Gaps
import app.common.Tabs
import app.compose.ComposeUtils
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.ComposerKeys
import app.compose.lambda.ComposableLambdas
import app.core.LazyValue
import app.core.UnitType
import app.destination.ui.ChangeDestinationScreen
import app.destination.ui.DestinationAction
import app.destination.ui.DestinationSlots
import app.estimate.ui.BaseEstimateScreen
import app.estimate.ui.BaseTitleScreen
import app.estimate.ui.OverlayState
import app.estimate.ui.ServiceListScreen
import app.fieldvalue.InputValue
import app.functions.OneArgCallback
import app.functions.Producer
import app.functions.TwoArgCallback
import app.input.KeyboardCallbacks
import app.keys.IndexedCallback
import app.keys.KeyHashUpdater
import app.loaders.Loaders
import app.navigation.AppNavigator
import app.overlay.AccentButton
import app.overlay.OverlayHolder
import app.profile.LogoutAction
import app.res.IconPainter
import app.res.IconRes
import app.res.StringRes
import app.resources.StringResources
import app.screens.AppNavHost
import app.screens.AppResources
import app.screens.TextFieldKt
import app.sheet.BottomSheetHost
import app.sheet.SuggestObject
import app.text.TextLookup
import app.text.field.TextFieldValue
import app.theme.ThemeColors
import app.toolbar.ToolbarAction
import app.tracking.TrackingSlots
import app.tracking.TrackingViewModel
import app.ui.Alignment
import app.ui.ModifierMaterializer
import app.ui.Modifiers
import app.ui.UiHelpers
import app.ui.graphics.Shapes
import app.ui.layout.Arrangement
import app.ui.layout.BoxLayout
import app.ui.layout.ColumnLayout
import app.ui.layout.PaddingValues
import app.ui.layout.RowLayout
import app.ui.layout.Spacer
import app.ui.layout.Weights
import app.ui.map.MapController
import app.ui.material.AppText
import app.ui.material.ColorScheme
import app.ui.material.Divider
import app.ui.material.Icon
import app.ui.material.LocalColorScheme
import app.ui.material.LocalThemeKey
import app.ui.material.ThemeTokens
import app.ui.node.NodeSetters
import app.ui.text.TextStyleConfig
import app.values.Icons
import app.values.MenuAction
import app.values.Strings
import app.widgets.ComposeHelpers
import ir.bravifen.melmevik.AppDelegate
import ir.bravifen.melmevik.ui.main.MainActivity

/**
 * Composable content for several screens, selected by [kind].
 */
class ScreenContent(
    val kind: Int,
    val captured: Any?,
) : TwoArgCallback<Any?, Any?, Any> {

    /**
     * Called by the composer with itself and an integer flag word. Both arguments are cast without
     * checks, so a non-`Composer` first argument or a non-`Number` second argument throws
     * `ClassCastException`. Each branch also casts `captured` to its own type, so a `kind` paired
     * with the wrong captured object fails the same way. The result is always `UnitType.instance`,
     * whichever branch ran or was skipped.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        val p = composer as Composer
        // This sentinel is compared by identity (`===`) with `rememberedValue()`. A match means
        // nothing has been stored in the slot yet, which forces the cached callback to be created
        // on first composition.
        val empty = ComposerKeys.empty
        val base = Modifiers.empty
        val unit = UnitType.instance

        // Each branch skips its content when nothing changed and the composer allows skipping.
        when (kind) {
            0 -> {
                // Only the low two bits matter for skipping. For example, flags 6 gives `6 and 3 =
                // 2` and can skip, while flags 0 or 1 never skip. Even when the bits allow it,
                // skipping also requires `p.skipping` to be true.
                val flags = (changed as Number).toInt()
                // The cast runs before the skip test, so a wrong `captured` type throws even on a
                // pass that would have skipped.
                val controller = captured as SupportScreen
                if ((flags and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val query = controller.formModel.query
                    // Cached-callback pattern. Inside a keyed group, the stored value is replaced
                    // only when the controller instance differs from the last composition or
                    // nothing is stored yet. Otherwise the same callback object is returned, so
                    // the input field sees a stable lambda. The `end(false)` after it must not be
                    // dropped, or every later group is misaligned.
                    p.startReplaceableGroup(-1383454118)
                    val controllerChanged = p.changedInstance(controller)
                    var rememberedValue = p.rememberedValue()
                    if (controllerChanged || rememberedValue === empty) {
                        rememberedValue = SupportValueCallback(controller, 2)
                        p.updateRememberedValue(rememberedValue)
                    }
                    // This one cached callback is passed to all six keyboard slots, so each of
                    // those keyboard events runs the same handler.
                    val onClick = rememberedValue as OneArgCallback<*, *>
                    p.end(false)
                    // The field is bound to the form model's `query` state, and
                    // `SupportSlots.trailing` supplies its trailing content. The trailing integers
                    // are flag words passed through to the helper unchanged.
                    UiHelpers.inputField(
                        "\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc \u0633\u0641\u0627\u0631\u0634",
                        "*", null, null,
                        "\u0634\u0645\u0627\u0631\u0647 \u0633\u0641\u0627\u0631\u0634/\u0634\u0645\u0627\u0631\u0647 \u0642\u0631\u0627\u0631\u062f\u0627\u062f/\u0634\u0645\u0627\u0631\u0647 \u0628\u0627\u0631\u06a9\u062f",
                        false, query, null, false,
                        KeyboardCallbacks(onClick, onClick, onClick, onClick, onClick, onClick), false,
                        SupportSlots.trailing, null, false, false, null, 0L, 0, 0L, 0, null, p,
                        24630, 384, 0, 8383916)

                    val vararg = androidx.compose.foundation.layout.c_2.b(base, 0.4f)
                    // A second group with its own key holds the search callback. Keeping it
                    // separate from the field's group means the two cached values never share a
                    // slot.
                    p.startReplaceableGroup(-1383448302)
                    val searchChanged = p.changedInstance(controller)
                    var rememberedValue1 = p.rememberedValue()
                    if (searchChanged || rememberedValue1 === empty) {
                        rememberedValue1 = SupportAction(controller, 2)
                        p.updateRememberedValue(rememberedValue1)
                    }
                    val onSearch = rememberedValue1 as Producer<*>
                    p.end(false)
                    // The button's click runs the remembered `SupportAction`, which is rebuilt
                    // only when the controller instance changes.
                    ComposeHelpers.primaryButton("\u062c\u0633\u062a\u062c\u0648", vararg, null, false, 0.0f, 0L, 0L,
                        onSearch, p, 54, 252)
                }
            }

            1 -> {
                val flags = (changed as Number).toInt()
                val controller = captured as SupportScreen
                // `viewModel` is kept as the controller's lazy holder. Its `value` is read and
                // cast to `TrackingViewModel` at each use below rather than once.
                val viewModel = controller.viewModel
                if ((flags and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    // The title text comes from a string resource resolved through the composer.
                    // Its style is the `labelStyle` of the typography read from the
                    // `LocalThemeKey.typography` local.
                    AppText.show(StringResources.text(Strings.trackingTitle.value as StringRes, p), null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0,
                        (p.consume(LocalThemeKey.typography) as ThemeTokens).labelStyle, p, 0, 0, 65534)
                    // The same `input.value` object is cast to both `InputValue` and
                    // `TextFieldValue`. It must be both types, or one of the two casts throws. The
                    // `text` read here is what the select field displays.
                    val value = ((viewModel as LazyValue<*>).value as TrackingViewModel).input.value as InputValue
                    val text = (((viewModel as LazyValue<*>).value as TrackingViewModel).input.value as TextFieldValue).text
                    val label = TrackingSlots.label
                    // Caches the select-field callback keyed on the controller instance. It
                    // follows the same rebuild rule as in branch 0: replaced when the controller
                    // changes or the slot is empty.
                    p.startReplaceableGroup(-163100450)
                    val controllerChanged = p.changedInstance(controller)
                    var rememberedValue = p.rememberedValue()
                    if (controllerChanged || rememberedValue === empty) {
                        rememberedValue = CallbackLambda(7, controller)
                        p.updateRememberedValue(rememberedValue)
                    }
                    val onClick1 = rememberedValue as OneArgCallback<*, *>
                    p.end(false)
                    TextFieldKt.selectField(value, null, null, null, null, null, false, text, null, false, null,
                        false, false, label, null, false, null, 0L, 0, 0L, 0, null, onClick1, p, 0, 3072, 0, 4185982)
                    val vararg = androidx.compose.foundation.layout.c_2.b(base, 0.4f)
                    // The track button's `ActionRunner` is cached in its own group. A new instance
                    // is built only for a new controller.
                    p.startReplaceableGroup(-163094678)
                    val trackChanged = p.changedInstance(controller)
                    var rememberedValue1 = p.rememberedValue()
                    if (trackChanged || rememberedValue1 === empty) {
                        rememberedValue1 = ActionRunner(11, controller)
                        p.updateRememberedValue(rememberedValue1)
                    }
                    val onClick2 = rememberedValue1 as Producer<*>
                    p.end(false)
                    ComposeHelpers.primaryButton("\u0631\u0647\u06af\u06cc\u0631\u06cc", vararg, null, false, 0.0f, 0L,
                        0L, onClick2, p, 54, 252)
                }
            }

            2 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    // Only the `top` inset of the captured padding is used. It is placed as the
                    // second of the four padding values, and 13 is passed as the last argument.
                    val topPadding = (captured as PaddingValues).top()
                    // The column's modifier combines that top padding with a background drawn in
                    // the theme's `background` color on `Shapes.rectangle`.
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(Modifiers.empty, 0.0f, topPadding, 0.0f, 0.0f, 13)
                            .then(androidx.compose.foundation.layout.c_2.b),
                        (p.consume(LocalColorScheme.key) as ColorScheme).background,
                        Shapes.rectangle,
                    )
                    // Node emission pattern used by every layout below. First a measure policy,
                    // the compound key hash, the current local map and the materialized modifier
                    // are prepared. Then a reusable node is started, and it is created on insert
                    // or reused otherwise. Finally policy, locals, key hash and modifier are set
                    // on it, and `end(true)` closes it.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.columnAlignment, p, 0)
                    val keyHash = p.compoundKeyHash
                    val localMap = p.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(p, modifier)
                    val factory = NodeSetters.factory
                    p.startReusableNode()
                    // `inserting` is true on first composition of this position. Only then is a
                    // fresh node built from the factory. Later passes reuse the existing node with
                    // `useNode()`.
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeUtils.set(p, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.set(p, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current `compoundKeyHash`. This avoids a redundant update on every
                    // recomposition.
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, p, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(p, materialized, NodeSetters.setModifier)
                    // Reads the current overlay state from `OverlayHolder`. When it is null, the
                    // column stays empty.
                    val state = OverlayHolder.current.value as OverlayState?
                    p.startReplaceableGroup(319993273)
                    // The conditional draw sits inside its own replaceable group. The slot table
                    // then has the same shape whether or not an overlay is present.
                    if (state != null) {
                        state.draw(p)
                        // `shown` is set to true only after `draw` has run in this composition,
                        // and it is never reset here.
                        state.shown.value = true
                    }
                    p.end(false)
                    // The first `end(false)` closes the overlay group, and this `end(true)` closes
                    // the column node opened above.
                    p.end(true)
                }
            }

            3 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    (captured as BottomSheetHost).show(0, p)
                }
            }

            4 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    // Wraps the screen's `contractNumber` in a state object with the default
                    // policy. The same object is handed to the input field and to both destination
                    // actions, so they all read and write one value.
                    val contractNumber = ComposeUtils.stateOf(
                        (captured as ChangeDestinationScreen).contractNumber,
                        ComposerEmpty.defaultPolicy,
                    )
                    AppText.show(TextLookup.resolve(Strings.contractTitle.value as StringRes, p), null, 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, p, 0, 0, 131070)
                    // The input has an empty first label argument. `DestinationSlots.icon` fills
                    // its icon slot.
                    UiHelpers.inputField("", null, null, null,
                        "\u0634\u0645\u0627\u0631\u0647 \u0642\u0631\u0627\u0631\u062f\u0627\u062f", false,
                        contractNumber, null, false, null, false, DestinationSlots.icon, null, false, false, null, 0L,
                        0, 0L, 0, null, p, 24582, 384, 0, 8384430)
                    // The 16-unit gaps separate the field, the button row and the end of the
                    // content.
                    Gaps.gap(16, p, 6, 0)
                    // A row node is opened here and holds the two destination buttons. It is
                    // closed by the `end(true)` after the second button.
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val measurePolicy = RowLayout.measurePolicy(Arrangement.start, Alignment.rowAlignment, p, 0)
                    val keyHash = p.compoundKeyHash
                    val localMap = p.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(p, rowModifier)
                    val factory = NodeSetters.factory
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeUtils.set(p, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.set(p, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, p, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(p, materialized, NodeSetters.setModifier)
                    // Both buttons get `Weights.weight` with the same value 1.0f, so neither is
                    // given a larger share of the row than the other.
                    val lockerModifier = Weights.weight(base, 1.0f)
                    // The locker button's color is the theme's `primary`, read from the color
                    // scheme local.
                    val primaryColor = (p.consume(LocalColorScheme.key) as ColorScheme).primary
                    p.startReplaceableGroup(-1204941763)
                    // This callback is keyed on the contract state with `changed`, not on the
                    // screen. It is rebuilt only when that state object differs from the last
                    // pass.
                    val lockerChanged = p.changed(contractNumber)
                    var lockerAction = p.rememberedValue()
                    if (lockerChanged || lockerAction === empty) {
                        // The second argument is 0 here and 1 for the coordinates button. It is
                        // the only difference between the two `DestinationAction` instances, and
                        // both capture the same contract state.
                        lockerAction = DestinationAction(contractNumber, 0)
                        p.updateRememberedValue(lockerAction)
                    }
                    val onLockerClick = lockerAction as Producer<*>
                    p.end(false)
                    AccentButton.show(
                        "\u062a\u063a\u06cc\u06cc\u0631 \u0645\u0642\u0635\u062f \u0628\u0647 \u0644\u0627\u06a9\u0631",
                        lockerModifier, null, false, 0L, 0L, 0L, primaryColor, onLockerClick, p, 6, 252)
                    Gaps.gap(16, p, 6, 0)
                    // A zero elevation is passed explicitly to this button only. The first button
                    // takes the accent helper's defaults.
                    val elevation = 0f
                    val coordinatesModifier = Weights.weight(base, 1.0f)
                    p.startReplaceableGroup(-1204931969)
                    val coordinatesChanged = p.changed(contractNumber)
                    var coordinatesAction = p.rememberedValue()
                    if (coordinatesChanged || coordinatesAction === empty) {
                        coordinatesAction = DestinationAction(contractNumber, 1)
                        p.updateRememberedValue(coordinatesAction)
                    }
                    val onCoordinatesClick = coordinatesAction as Producer<*>
                    p.end(false)
                    ComposeHelpers.primaryButton(
                        "\u062a\u063a\u06cc\u06cc\u0631 \u0645\u062e\u062a\u0635\u0627\u062a \u0645\u0642\u0635\u062f",
                        coordinatesModifier, null, false, elevation, 0L, 0L, onCoordinatesClick, p, 196614, 220)
                    // Closes the row node. The gap that follows is therefore a sibling placed
                    // after the row, not a child inside it.
                    p.end(true)
                    Gaps.gap(16, p, 6, 0)
                }
            }

            5 -> {
                val flags = (changed as Number).toInt()
                val mainActivity = captured as MainActivity
                if ((flags and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    // Caches an `ActionRunner` bound to the activity. It is rebuilt only for a new
                    // activity instance, and it serves as the producer behind the lazy navigator.
                    p.startReplaceableGroup(1477747734)
                    val activityChanged = p.changedInstance(mainActivity)
                    var rememberedValue = p.rememberedValue()
                    if (activityChanged || rememberedValue === empty) {
                        rememberedValue = ActionRunner(26, mainActivity)
                        p.updateRememberedValue(rememberedValue)
                    }
                    val delegate = rememberedValue as Producer<*>
                    p.end(false)
                    // `Loaders.lazy` wraps that producer. The producer result is only requested
                    // when `model.value` is read for the nav host below.
                    val model = Loaders.lazy(delegate)
                    val container = AppDelegate.container
                    // A global side effect. The root window taken from the composition local is
                    // stored on `AppDelegate` every time this branch composes, not only the first
                    // time.
                    AppDelegate.rootState = p.consume(LocalWindowKeys.rootWindow) as RootWindow
                    // String resources are initialized before the nav host composes, so screens
                    // inside it are composed after this call.
                    StringResources.initialize(0, p)
                    val mapController = MapController()
                    // The nav host receives the lazily produced navigator, a `MapController`
                    // created in this call, and an `IndexedCallback` with index 3.
                    AppNavHost.show(model.value as AppNavigator, mapController, IndexedCallback(3), p, 0)
                }
            }

            6 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val vararg = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val model = captured as CashbackContent
                    // `refundSelected` is read twice below. Once it picks the tab index and once
                    // it picks which card to show, so the two always agree within one pass.
                    val refundSelected = model.refundSelected
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.columnAlignment, p, 0)
                    val keyHash = p.compoundKeyHash
                    val localMap = p.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(p, vararg)
                    val factory = NodeSetters.factory
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    // The node setters are kept in locals because the inner box node reuses them
                    // with the same factory.
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeUtils.set(p, measurePolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeUtils.set(p, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, p, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeUtils.set(p, materialized, setModifier)
                    // A box node nested inside the column holds only the tab strip. Its
                    // `end(true)` comes right after `Tabs.show`, before the outer column closes.
                    val boxModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.boxAlignment, false)
                    val boxKeyHash = p.compoundKeyHash
                    val boxLocalMap = p.currentCompositionLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(p, boxModifier)
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeUtils.set(p, boxPolicy, setMeasurePolicy)
                    ComposeUtils.set(p, boxLocalMap, setLocalMap)
                    if (p.inserting || p.rememberedValue() != boxKeyHash) {
                        KeyHashUpdater.update(boxKeyHash, p, boxKeyHash, setKeyHash)
                    }
                    ComposeUtils.set(p, boxMaterialized, setModifier)
                    // Selected tab index: true gives 1 and false gives 0. For example,
                    // `refundSelected = true` highlights the second label. Each tab's content
                    // comes from a remembered `CashbackSlot` with variant 0.
                    Tabs.show(
                        null,
                        ListUtils.of(arrayOf(
                            "     \u0627\u0641\u0632\u0627\u06cc\u0634 \u0627\u0639\u062a\u0628\u0627\u0631     ",
                            "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06af\u0634\u062a \u0648\u062c\u0647",
                        )),
                        null,
                        if (refundSelected.value as Boolean) 1 else 0,
                        ComposableLambdas.remember(-1854421115, CashbackSlot(model, 0), p),
                        p,
                        24624,
                    )
                    p.end(true)
                    // The spacer sits between the tab box and the card, inside the outer column.
                    Spacer.show(p, androidx.compose.foundation.layout.c_2.i(base, 16f))
                    // Exactly one card is shown. Each card lives in its own replaceable group with
                    // a distinct key, so switching the flag replaces the card's slots instead of
                    // reusing them. Slot variant 1 goes with the refund state and variant 2 with
                    // the other.
                    if (refundSelected.value as Boolean) {
                        p.startReplaceableGroup(-1240862829)
                        Cards.show(null, 0L, 0L, 0.0f, null, 0.0f, 0.0f, 0.0f, null,
                            ComposableLambdas.remember(-1396031755, CashbackSlot(model, 1), p), p, 805306368, 511)
                        p.end(false)
                    } else {
                        p.startReplaceableGroup(-1239836388)
                        Cards.show(null, 0L, 0L, 0.0f, null, 0.0f, 0.0f, 0.0f, null,
                            ComposableLambdas.remember(-41372994, CashbackSlot(model, 2), p), p, 805306368, 511)
                        p.end(false)
                    }
                    // Closes the outer column node opened at the start of this branch.
                    p.end(true)
                }
            }

            7 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val spacing = 16f
                    // The row uses the same 16-unit value in two places: in the modifier, with its
                    // other value 0, and as the `spacedBy` gap between the icons.
                    val modifier = androidx.compose.foundation.layout.a_2.l(base, spacing, 0.0f, 2)
                    val arrangement = Arrangement.spacedBy(spacing)
                    val viewModel = captured as CashbackViewModel
                    // Flag 6 is passed to the row measure policy here, whereas the other layouts
                    // pass 0.
                    val measurePolicy = RowLayout.measurePolicy(arrangement, Alignment.rowAlignment, p, 6)
                    val keyHash = p.compoundKeyHash
                    val localMap = p.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(p, modifier)
                    val factory = NodeSetters.factory
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeUtils.set(p, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.set(p, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, p, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(p, materialized, NodeSetters.setModifier)
                    // Both icons share one tint from `ThemeColors.iconTint` and a size modifier of
                    // 24 units.
                    val firstPainter = IconPainter.load(AppResources.primaryIcon(), p, 0)
                    val tint = ThemeColors.iconTint
                    val iconSize = 24f
                    val firstModifier = androidx.compose.foundation.layout.c_2.i(base, iconSize)
                    p.startReplaceableGroup(1435025302)
                    // Each icon's `ToolbarAction` is cached keyed on the view model instance. The
                    // index 1 or 2 is the only difference between the two.
                    val firstChanged = p.changedInstance(viewModel)
                    var firstAction = p.rememberedValue()
                    if (firstChanged || firstAction === empty) {
                        firstAction = ToolbarAction(viewModel, 1)
                        p.updateRememberedValue(firstAction)
                    }
                    val onFirstClick = firstAction as Producer<*>
                    p.end(false)
                    Icon.show(firstPainter, null,
                        androidx.compose.foundation.a_2.e(7, firstModifier, null, onFirstClick, false), tint, p, 3120, 0)
                    val secondPainter = IconPainter.load(Icons.actionIcon.value as IconRes, p, 0)
                    val secondModifier = androidx.compose.foundation.layout.c_2.i(base, iconSize)
                    p.startReplaceableGroup(1435039506)
                    val secondChanged = p.changedInstance(viewModel)
                    var secondAction = p.rememberedValue()
                    if (secondChanged || secondAction === empty) {
                        secondAction = ToolbarAction(viewModel, 2)
                        p.updateRememberedValue(secondAction)
                    }
                    val onSecondClick = secondAction as Producer<*>
                    p.end(false)
                    Icon.show(secondPainter, null,
                        androidx.compose.foundation.a_2.e(7, secondModifier, null, onSecondClick, false), tint, p, 3120, 0)
                    p.end(true)
                }
            }

            8 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                    val screen = captured as SupportScreen
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.columnAlignment, p, 0)
                    val keyHash = p.compoundKeyHash
                    val localMap = p.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(p, columnModifier)
                    val factory = NodeSetters.factory
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeUtils.set(p, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.set(p, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, p, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(p, materialized, NodeSetters.setModifier)
                    Gaps.gap(16, p, 6, 0)

                    val userInfoIcon = Icons.userInfo.value as IconRes
                    p.startReplaceableGroup(190987307)
                    // The first five menu callbacks are cached with only the empty-slot check, not
                    // any change test. They are built once per position and kept until the group
                    // leaves the composition.
                    var userInfoAction = p.rememberedValue()
                    if (userInfoAction === empty) {
                        userInfoAction = MenuAction(21)
                        p.updateRememberedValue(userInfoAction)
                    }
                    val onUserInfo = userInfoAction as Producer<*>
                    p.end(false)
                    screen.menuItem(userInfoIcon, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc",
                        false, false, false, onUserInfo, p, 196656, 28)

                    val bankIcon = AppResources.bankIcon()
                    p.startReplaceableGroup(190992139)
                    var bankAction = p.rememberedValue()
                    if (bankAction === empty) {
                        bankAction = MenuAction(22)
                        p.updateRememberedValue(bankAction)
                    }
                    val onBank = bankAction as Producer<*>
                    p.end(false)
                    screen.menuItem(bankIcon, "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627\u0646\u06a9\u06cc", false,
                        false, false, onBank, p, 196656, 28)

                    val messagesIcon = Icons.messages.value as IconRes
                    // The unread badge flag is true only for a positive count. For example, 0
                    // gives false and 3 gives true. It is passed as the fifth argument of
                    // `menuItem`, the only place where that argument is not false.
                    val hasUnread = (Badges.unreadCount.value as Number).toInt() > 0
                    p.startReplaceableGroup(191001549)
                    var messagesAction = p.rememberedValue()
                    if (messagesAction === empty) {
                        messagesAction = MenuAction(23)
                        p.updateRememberedValue(messagesAction)
                    }
                    val onMessages = messagesAction as Producer<*>
                    p.end(false)
                    screen.menuItem(messagesIcon, "\u067e\u06cc\u0627\u0645\u200c\u0647\u0627", false, false, hasUnread,
                        onMessages, p, 196656, 12)

                    val requestsIcon = Icons.requests.value as IconRes
                    p.startReplaceableGroup(191008810)
                    var requestsAction = p.rememberedValue()
                    if (requestsAction === empty) {
                        requestsAction = MenuAction(24)
                        p.updateRememberedValue(requestsAction)
                    }
                    val onRequests = requestsAction as Producer<*>
                    p.end(false)
                    screen.menuItem(requestsIcon, "\u062f\u0631\u062e\u0648\u0627\u0633\u062a\u200c\u0647\u0627", false, false,
                        false, onRequests, p, 196656, 28)

                    val clubIcon = Icons.customerClub.value as IconRes
                    p.startReplaceableGroup(191017155)
                    var clubAction = p.rememberedValue()
                    if (clubAction === empty) {
                        // The club entry uses `ClubAction` rather than `MenuAction`. It also
                        // passes different trailing flag words (197040 and 24) from the entries
                        // above.
                        clubAction = ClubAction(21)
                        p.updateRememberedValue(clubAction)
                    }
                    val onClub = clubAction as Producer<*>
                    p.end(false)
                    screen.menuItem(clubIcon, "\u0628\u0627\u0634\u06af\u0627\u0647 \u0645\u0634\u062a\u0631\u06cc\u0627\u0646",
                        false, false, false, onClub, p, 197040, 24)

                    // The logout callback captures the theme's `error` color.
                    val errorColor = (p.consume(LocalColorScheme.key) as ColorScheme).error
                    val logoutIcon = Icons.logout.value as IconRes
                    p.startReplaceableGroup(191030201)
                    // The two change checks are combined with a non-short-circuit `or`, so both
                    // `changed` calls always run. The callback is rebuilt if either the color or
                    // the screen instance changed.
                    val logoutChanged = p.changed(errorColor) or p.changedInstance(screen)
                    var logoutAction = p.rememberedValue()
                    if (logoutChanged || logoutAction === empty) {
                        logoutAction = LogoutAction(errorColor, screen)
                        p.updateRememberedValue(logoutAction)
                    }
                    val onLogout = logoutAction as Producer<*>
                    p.end(false)
                    // The logout item is the only one that passes true as the fourth argument of
                    // `menuItem`.
                    screen.menuItem(logoutIcon, "\u062e\u0631\u0648\u062c", false, true, false, onLogout, p, 3120, 20)
                    // Closes the menu column. All six items and the leading gap are its children.
                    p.end(true)
                }
            }

            9 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val suggestion = captured as BaseEstimateScreen
                    // The screen is passed both as the receiver and as the first argument of its
                    // own `render`, with flag word 0.
                    suggestion.render(suggestion, p, 0)
                }
            }

            10 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val screen = captured as ServiceListScreen
                    // Uses the same self-passing call as the other screen-delegating branches.
                    screen.render(screen, p, 0)
                }
            }

            11 -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val screen = captured as BaseTitleScreen
                    // Renders the title screen by calling its own `render` with itself as the
                    // argument.
                    screen.render(screen, p, 0)
                }
            }

            else -> {
                if (((changed as Number).toInt() and 3) == 2 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    val start = Modifiers.empty
                    val halt = androidx.compose.foundation.layout.c_2.b(start, 1.0f)
                    val alignment = Alignment.columnAlignment
                    val obj = captured as SuggestObject
                    // This column's measure policy gets flag 48 instead of the 0 used by the other
                    // columns.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, alignment, p, 48)
                    val keyHash = p.compoundKeyHash
                    val localMap = p.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(p, halt)
                    val factory = NodeSetters.factory
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(factory)
                    } else {
                        p.useNode()
                    }
                    ComposeUtils.set(p, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.set(p, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (p.inserting || p.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, p, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(p, materialized, NodeSetters.setModifier)
                    val spacing = 16f
                    // A 16-unit spacer comes first, above the title and divider.
                    Spacer.show(p, androidx.compose.foundation.layout.c_2.i(start, spacing))
                    val titleModifier = androidx.compose.foundation.layout.a_2.l(start, spacing, 0.0f, 2)
                    val thiz = obj.title
                    // The title keeps the theme's `titleStyle` font size but uses a font family
                    // loaded from `TextFieldKt.fontResource()`. All other style fields are left at
                    // the zero or default values passed here.
                    val fontSize = (p.consume(LocalThemeKey.typography) as ThemeTokens).titleStyle.spanStyle.fontSize
                    val fontFamily = AppResources.fontFamily(Loaders.font(TextFieldKt.fontResource(), p))
                    // The suggestion's `title` is drawn with the same 16-unit value as the spacer
                    // and divider, passed to its modifier with a 0.0f second value.
                    AppText.show(thiz, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleConfig(0L, fontSize, null, fontFamily, 0L, 0, 0L, 16711645), p, 48, 0, 65532)
                    // The divider's modifier wraps two padding helpers: the inner one takes the
                    // 16-unit value as its second value with flag 13, and the outer one takes it
                    // again with flag 2, as the title's modifier does.
                    Divider.show(0.0f, 6, 6, 0L, p,
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.a_2.m(start, 0.0f, spacing, 0.0f, 0.0f, 13),
                            spacing, 0.0f, 2))
                    // Closes the suggestion column opened above.
                    p.end(true)
                }
            }
        }

        // The same `Unit` instance is returned whether a branch drew content or skipped.
        return unit
    }
}
