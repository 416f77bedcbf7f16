/*
 * Draws a parcel-entry form with Jetpack Compose and sends what the user does to a view model and
 * a reducer. Both come from lazy delegates built through ServiceProvider, and every drawing method
 * reads its data through them. renderState lays out overlays, a header section, the package
 * picker, a packaging-cost line, an info row and one of two pairs of input fields. drawMainContent
 * adds the save and submit buttons, and drawActionBar adds an icon button only when the selected
 * package has an id. Button taps go through ActionRunnable and field edits through
 * ParcelFieldCallback, with call sites told apart only by an integer; onRefresh and
 * refreshItemCount change the draft or send events outside of drawing.
 */
package app.parcel2

import E.e0_2
import N.f0_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.h0_2
import Q.m0_2
import Q.*
import N.a
import N.n
import N.k
import j0.a
import D.a
import androidx.compose.foundation.b
import androidx.compose.foundation.e
import androidx.compose.foundation.layout.m
import androidx.compose.ui.Modifier
import j0.P_2
import w.T_2
import w.U_2
import w.RowScopeWeight as V_2
import app.order.model.ParcelModel
import app.estimate.ui.BaseEstimateScreen
import app.screen.Screen
import app.screen.StatefulScreen
import contract.ScreenState
import components.Buttons
import ui.components.EffectHandler
import ui.components.state
import app.ui.buttons.SecondaryButtonKt
import app.common.ComposeUtils
import app.ui.components.LineMetrics
import forms.FormField
import app.validation.input.WeightEnvelope
import app.validation.input.ValueEnvelope
import app.validation.input.WeightPackage
import app.validation.input.ValuePackage
import app.checkout.ui.FieldType
import app.ui.input.ClearErrorLambda
import app.transition.BuilderUtils
import app.text.ToStringHelper
import app.focus.FocusHelpers
import app.executor2.AppUtils
import app.executor2.Dialog
import app.packagedetails.PackageDetailsKt
import app.ui.section.SectionKt
import app.parcelui.ParcelScreenContent
import renlerel.PackageSelectionHintContent
import renlerel.PackageSelectionPlaceholderContent

/**
 * parcelArgs and parcelId are read together. onRefresh reads parcelId only when parcelArgs is
 * non-null and then asserts it is non-null, so a caller passing arguments must also pass an id.
 */
public class ParcelScreen(val parcelArgs: ParcelModel?, val parcelId: Int?) : BaseEstimateScreen(), Screen, StatefulScreen {
    /**
     * Backs the viewModel getter. ServiceProvider index 0 must yield a ParcelEditorViewModel, or
     * the cast in that getter throws ClassCastException on first read.
     */
    val viewModelDelegate: Lazy<Any?>
    /**
     * Backs the effectHandler getter. ServiceProvider index 1 must yield a ParcelReducer for the
     * cast there to succeed.
     */
    val uiStateDelegate: Lazy<Any?>

    /**
     * Each read forces uiStateDelegate, so the first access builds the reducer and every later
     * read returns that same instance.
     */
    public override val effectHandler: EffectHandler
        get() = uiStateDelegate.value as ParcelReducer

    public override val title: String
        get() = "\u062b\u0628\u062a \u0628\u0633\u062a\u0647"

    /**
     * Every drawing and event method goes through this getter, so whichever of them runs first
     * triggers creation of the view model.
     */
    public override val viewModel: ParcelEditorViewModel
        get() = viewModelDelegate.value as ParcelEditorViewModel

    init {
        // With SYNCHRONIZED, concurrent first reads block until a single value exists rather than
        // each building their own.
        val syn = LazyThreadSafetyMode.SYNCHRONIZED
        // The two delegates share ServiceProvider and differ only in the index: 0 here and 1
        // below, matching the casts in the getters above.
        this.viewModelDelegate = lazy(syn, ServiceProvider(this, 0))
        this.uiStateDelegate = lazy(syn, ServiceProvider(this, 1))
    }

    /**
     * Builds an outer node from columnPolicy and background, calls f0_2.c inside it, then builds a
     * row node from rowPolicy holding the save button and the submit button.
     */
    public override fun drawMainContent(composer: Q.p_2) {
        composer.U(2007599287)
        val modifier = c0.n_2.a
        val background = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
            (composer.l(N.v_2.a) as N.t_2).n,
            P_2.a
        )
        val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
        // Every node in this class follows the same order. composer.P and composer.n() are
        // captured before composer.X(), then comes the composer.O branch, then policy, local map,
        // key hash and modifier. The hash captured here is what the later comparison checks, so
        // moving the capture changes that test.
        val compositeKeyHash = composer.P
        val localMap: h0_2 = composer.n()
        val materializeMod = c0.a_2.c(composer, background)
        val nodeFactory = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = B0.i_2.e
        Q.d.T(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = B0.i_2.d
        Q.d.T(composer, localMap, setLocalMap)
        val setKeyHash = B0.i_2.f
        // updateCompositeKeyHash runs only when composer.O is true or composer.L() differs from
        // the hash captured above.
        if (composer.O || composer.L() != compositeKeyHash) {
            BuilderUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        val setModifier = B0.i_2.c
        Q.d.T(composer, materializeMod, setModifier)
        f0_2.c(0.0f, 0, 7, 0L, composer, null)
        // The value 16 serves twice: as the value passed to a_2.j for the row modifier, and as the
        // Dp gap given to Arrangement.spacedBy between the two buttons.
        val spacing = 16f
        val rowModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.j(modifier, spacing), 1.0f)
        val rowPolicy: U_2 = T_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing)), c0.b_2.j, composer, 6)
        val rowKeyHash = composer.P
        val rowLocalMap: h0_2 = composer.n()
        val materializedRow = c0.a_2.c(composer, rowModifier)
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, rowPolicy, setMeasurePolicy)
        Q.d.T(composer, rowLocalMap, setLocalMap)
        if (composer.O || composer.L() != rowKeyHash) {
            BuilderUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        Q.d.T(composer, materializedRow, setModifier)
        // Both buttons pass 1.0f to V_2.a (RowScopeWeight), so they carry equal weights in the
        // row.
        val saveModifier = V_2.a(modifier, 1.0f)
        val savePainter = ic.m_2.a(LineMetrics.saveIcon(), composer, 0)
        composer.U(-2075429848)
        // A new ActionRunnable is made only when composer.i(this) is true or composer.L() returns
        // the sentinel. Otherwise the stored instance is reused, so the button does not get a
        // fresh lambda on each pass.
        val saveChanged = composer.i(this)
        var saveAction = composer.L()
        // Q.l_2.a is the sentinel that every remembered slot in this class is compared against by
        // identity (===).
        val empty = Q.l_2.a
        if (saveChanged || saveAction === empty) {
            // Index 0 serves the save button, 1 the submit button, and 2 the action-bar icon.
            saveAction = ActionRunnable(this, 0)
            composer.d0(saveAction)
        }
        val onSave = saveAction as () -> Unit
        composer.q(false)
        Buttons.primaryButton("\u0630\u062e\u06cc\u0631\u0647 \u0628\u0633\u062a\u0647", saveModifier, savePainter, false, 0f, 0L, 0L, onSave, composer, 6, 504)
        // submitPadding is 0f and fills the same argument position where the save button passes a
        // literal 0f.
        val submitPadding = 0f
        val submitModifier = V_2.a(modifier, 1.0f)
        val submitPainter = ic.m_2.a(LineMetrics.submitIcon(), composer, 0)
        composer.U(-2075417341)
        val submitChanged = composer.i(this)
        var submitAction = composer.L()
        if (submitChanged || submitAction === empty) {
            // Same remember rule as the save action, but with index 1 and its own composer.U key.
            submitAction = ActionRunnable(this, 1)
            composer.d0(submitAction)
        }
        val onSubmit = submitAction as () -> Unit
        composer.q(false)
        SecondaryButtonKt.SecondaryButton("\u062b\u0628\u062a \u0628\u0633\u062a\u0647", submitModifier, submitPainter, false, submitPadding, 0L, 0L, onSubmit, composer, 196614, 216)
        ToStringHelper.endGroups(composer, true, true, false)
    }

    /**
     * Always calls ComposeUtils.LeadingContent. The clickable icon node is added only when
     * selectedPackageParcel is non-null and its id is non-null; a null package and a package with
     * a null id both skip it.
     */
    public override fun drawActionBar(composer: Q.p_2) {
        composer.U(-821159318)
        ComposeUtils.LeadingContent(composer)
        // Casts the view model's state to ParcelScreenState; any other state type throws
        // ClassCastException here.
        val selectedPackage = (viewModel.state.value as ParcelScreenState).selectedPackageParcel
        if (selectedPackage?.id != null) {
            val modifier = c0.n_2.a
            // The clickable area passes 56f to c_2.i on the base modifier, while the icon below
            // passes 16f.
            val clipped = Sc.i_2.m(androidx.compose.foundation.layout.c_2.i(modifier, 56f), D.e_2.a)
            composer.U(1130523233)
            val changed = composer.i(this)
            var remembered = composer.L()
            if (changed || remembered === Q.l_2.a) {
                // Remembered under the same rule as the buttons in drawMainContent, using
                // ActionRunnable index 2.
                remembered = ActionRunnable(this, 2)
                composer.d0(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.q(false)
            val clickable = androidx.compose.foundation.a_2.e(7, clipped, null, onClick, false)
            val rowPolicy: U_2 = T_2.a(w.j_2.e, c0.b_2.k, composer, 54)
            val compositeKeyHash = composer.P
            val localMap: h0_2 = composer.n()
            val materializeMod = c0.a_2.c(composer, clickable)
            val nodeFactory = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            Q.d.T(composer, rowPolicy, B0.i_2.e)
            Q.d.T(composer, localMap, B0.i_2.d)
            val setKeyHash = B0.i_2.f
            if (composer.O || composer.L() != compositeKeyHash) {
                BuilderUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Q.d.T(composer, materializeMod, B0.i_2.c)
            val painter = ic.m_2.a(LineMetrics.saveIcon(), composer, 0)
            val tint = (composer.l(N.v_2.a) as N.t_2).a
            N.V_2.a(painter, null, androidx.compose.foundation.layout.c_2.i(modifier, 16f), tint, composer, 432, 0)
            // composer.q(true) runs only inside the branch. The composer.q(false) below runs on
            // both paths, like the composer.U call at the top.
            composer.q(true)
        }
        composer.q(false)
    }

    /**
     * Draws the whole form from one ParcelScreenState. Overlays come first, then a padded node
     * holding the header, picker, cost line, info row, chosen field pair and a trailing space.
     */
    public override fun renderState(state: ScreenState, composer: Q.p_2) {
        val parcelState = state as ParcelScreenState
        // picker may be null. Then neither picker content is drawn and selection becomes null, so
        // no field pair is drawn either.
        val picker = parcelState.stateParcelManager
        composer.U(2064442272)
        composer.U(-620254510)
        // When load is true, selectedPackageParcel must be non-null, or the !! throws
        // NullPointerException before PackageDetails is drawn.
        if (viewModel.load.value as Boolean) {
            val selectedPackage = parcelState.selectedPackageParcel!!
            PackageDetailsKt.PackageDetails(this, selectedPackage, composer, 0)
        }
        composer.q(false)
        composer.U(-620250913)
        // AppUtils.Dialog is drawn whenever squareSuccess is true, on every pass that sees it
        // true.
        if (viewModel.squareSuccess.value as Boolean) {
            AppUtils.Dialog(this, composer, 0)
        }
        composer.q(false)
        val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.b
        // horizontalPadding (16f) is reused for the column modifier, the spacer after the cost
        // line, and the info row modifier.
        val horizontalPadding = 16f
        val columnModifier = androidx.compose.foundation.layout.a_2.l(fillMaxSize, horizontalPadding, 0.0f, 2)
        val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
        val compositeKeyHash = composer.P
        val localMap: h0_2 = composer.n()
        val materializeMod = c0.a_2.c(composer, columnModifier)
        val nodeFactory = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = B0.i_2.e
        Q.d.T(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = B0.i_2.d
        Q.d.T(composer, localMap, setLocalMap)
        val setKeyHash = B0.i_2.f
        if (composer.O || composer.L() != compositeKeyHash) {
            BuilderUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        val setModifier = B0.i_2.c
        Q.d.T(composer, materializeMod, setModifier)
        val modifier = c0.n_2.a
        val headerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
        val rowAlignment = c0.b_2.k
        val rowArrangement = w.j_2.a
        val headerPolicy: U_2 = T_2.a(rowArrangement, rowAlignment, composer, 48)
        val headerKeyHash = composer.P
        val headerLocalMap: h0_2 = composer.n()
        val materializedHeader = c0.a_2.c(composer, headerModifier)
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, headerPolicy, setMeasurePolicy)
        Q.d.T(composer, headerLocalMap, setLocalMap)
        if (composer.O || composer.L() != headerKeyHash) {
            BuilderUtils.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        Q.d.T(composer, materializedHeader, setModifier)
        // The header row holds only the Section, whose content is ParcelScreenContent built with
        // index 4 and the current state.
        SectionKt.Section(3, Y.f.b(-1576115694, ParcelScreenContent(this, 4, parcelState), composer), composer, 438)
        composer.q(true)
        // Every pass of renderState that finds insertOrderModel non-null sends an OrderEvent, so
        // the event repeats until the field is cleared. refreshItemCount is the method here that
        // sets it to null.
        if (viewModel.formData.addParcel.insertOrderModel != null) {
            val event = OrderEvent(viewModel.formData.addParcel.insertOrderModel)
            eventHandler.invoke(event)
        }

        // isPackageNeedToPack chooses ExpandedContent over CollapsedContent. Each branch opens
        // composer.U with its own key, and both pass the same state and view model.
        if (parcelState.isPackageNeedToPack) {
            composer.U(1604017949)
            picker?.ExpandedContent(parcelState, viewModel, composer, 0)
            composer.q(false)
        } else {
            composer.U(1604114328)
            picker?.CollapsedContent(parcelState, viewModel, composer, 0)
            composer.q(false)
        }

        // The cost line is drawn only when packageCostText is non-null, non-empty and not "0". For
        // example, "" or "0" draws nothing, while "12000" draws the fixed prefix, then 12000, then
        // the fixed suffix.
        val packagingCost = parcelState.packageCostText
        // The outer composer.U/q pair runs whether or not the text is null; the inner pair runs
        // only for non-null text.
        composer.U(-1472270656)
        if (packagingCost != null) {
            composer.U(-1472269988)
            if (packagingCost.length > 0 && packagingCost != "0") {
                w1_2.b(
                    BuilderUtils.concat("\u0647\u0632\u06cc\u0646\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc: ", packagingCost, " \u062a\u0648\u0645\u0627\u0646"),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.l(y1_2.a) as x1_2).k, composer, 0, 0, 65534
                )
            }
            composer.q(false)
        }
        composer.q(false)
        // The spacer between the cost line and the info row also takes horizontalPadding, through
        // c_2.i.
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, horizontalPadding))
        val infoModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f, 32f, 0.0f, horizontalPadding, 5)
        val infoPolicy: U_2 = T_2.a(rowArrangement, rowAlignment, composer, 48)
        val infoKeyHash = composer.P
        val infoLocalMap: h0_2 = composer.n()
        val materializedInfo = c0.a_2.c(composer, infoModifier)
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, infoPolicy, setMeasurePolicy)
        Q.d.T(composer, infoLocalMap, setLocalMap)
        if (composer.O || composer.L() != infoKeyHash) {
            BuilderUtils.updateCompositeKeyHash(infoKeyHash, composer, infoKeyHash, setKeyHash)
        }
        Q.d.T(composer, materializedInfo, setModifier)
        // The info row holds a fixed title, an 8-unit space, an icon tinted from the same
        // composer.l(N.v_2.a) lookup used in drawActionBar, another 8-unit space, and then f0_2.c.
        w1_2.b("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0633\u062a\u0647", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        ComposeUtils.Space(8, composer, 6, 0)
        N.V_2.a(ic.m_2.a(LineMetrics.infoIcon(), composer, 0), null, null, (composer.l(N.v_2.a) as N.t_2).a, composer, 48, 4)
        ComposeUtils.Space(8, composer, 6, 0)
        f0_2.c(0.0f, 0, 7, 0L, composer, null)
        composer.q(true)
        // The runtime type of selectedContent picks the field pair. PackageSelectionHintContent
        // draws the WeightPackage/ValuePackage fields, PackageSelectionPlaceholderContent draws
        // the WeightEnvelope/ValueEnvelope fields, and anything else, null included, draws none.
        val selection = if (picker != null) {
            picker.selectedContent()
        } else {
            null
        }

        if (selection is PackageSelectionHintContent) {
            composer.U(-1472241672)
            // Passing 0 leaves the flag bits unset, so the called method works out its own flags
            // from composer.i(this).
            drawWeightFields(0, composer)
            composer.q(false)
        } else if (selection is PackageSelectionPlaceholderContent) {
            composer.U(-1472239847)
            drawEnvelopeFields(0, composer)
            composer.q(false)
        } else {
            // The empty branch still opens and closes its own composer.U group, like the other two
            // branches.
            composer.U(1605233304)
            composer.q(false)
        }

        // A trailing Space(120) follows whichever field pair was drawn.
        ComposeUtils.Space(120, composer, 6, 0)
        composer.q(true)
        composer.q(false)
    }

    /**
     * Clears selectPackageType and insertOrderModel on the draft. Clearing insertOrderModel stops
     * renderState from sending another OrderEvent on its next pass.
     */
    public override fun refreshItemCount() {
        val draft = viewModel.formData.addParcel
        draft.selectPackageType = null
        draft.insertOrderModel = null
    }

    /**
     * Does nothing when parcelArgs is null. Otherwise parcelId must be non-null, or the !! throws
     * before any event is sent; for example, args present with id 7 sends UpdateParcel(args, 7).
     */
    public override fun onRefresh() {
        val args = this.parcelArgs
        if (args != null) {
            val id: Int = this.parcelId!!
            eventHandler.invoke(UpdateParcel(args, id))
        }
    }

    /**
     * Draws an envelope's weight and value inputs side by side. The weight comes from
     * viewModel.name cast to WeightEnvelope and the value from viewModel.weight cast to
     * ValueEnvelope, and either cast throws if that state holds another type.
     */
    public fun drawEnvelopeFields(index: Int, composer: Q.p_2) {
        composer.V(449800810)
        // With index 0, (0 and 6) == 0, so dirty becomes 4 when composer.i(this) is true and 2
        // otherwise. Then (2 and 3) == 2, so the body is skipped through composer.P() only if
        // composer.C() is also true, whereas 4 gives (4 and 3) == 0 and always draws. An index
        // with bit 2 or 4 set is kept as given.
        val dirty = if ((index and 6) == 0) index or (if (composer.i(this)) 4 else 2) else index
        if ((dirty and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            composer.U(1751157163)
            // Each of the two focus requesters comes from a remembered slot and is created by
            // FocusHelpers.createFocusRequester only when that slot holds the sentinel.
            val rememberedWeightFocus = composer.L()
            val empty = Q.l_2.a
            val weightFocus = (if (rememberedWeightFocus === empty) FocusHelpers.createFocusRequester(composer) else rememberedWeightFocus) as h0.n_2
            val rememberedValueFocus = ToStringHelper.endGroupAndRemembered(composer, false, 1751159211)
            val valueFocus = (if (rememberedValueFocus === empty) FocusHelpers.createFocusRequester(composer) else rememberedValueFocus) as h0.n_2
            composer.q(false)
            val modifier = c0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val rowPolicy: U_2 = T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
            val rowKeyHash = composer.P
            val rowLocalMap: h0_2 = composer.n()
            val materializedRow = c0.a_2.c(composer, rowModifier)
            val nodeFactory = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = B0.i_2.e
            Q.d.T(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = B0.i_2.d
            Q.d.T(composer, rowLocalMap, setLocalMap)
            val setKeyHash = B0.i_2.f
            if (composer.O || composer.L() != rowKeyHash) {
                BuilderUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = B0.i_2.c
            Q.d.T(composer, materializedRow, setModifier)
            // The weight column passes 1.0f to V_2.a and the value column passes 1.5f, so the two
            // columns carry different weights in the row.
            val weightColumnModifier = V_2.a(modifier, 1.0f)
            val columnArrangement = w.j_2.c
            val columnAlignment = c0.b_2.m
            val weightColumnPolicy = w.t_2.a(columnArrangement, columnAlignment, composer, 0)
            val weightKeyHash = composer.P
            val weightLocalMap: h0_2 = composer.n()
            val materializedWeight = c0.a_2.c(composer, weightColumnModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            Q.d.T(composer, weightColumnPolicy, setMeasurePolicy)
            Q.d.T(composer, weightLocalMap, setLocalMap)
            if (composer.O || composer.L() != weightKeyHash) {
                BuilderUtils.updateCompositeKeyHash(weightKeyHash, composer, weightKeyHash, setKeyHash)
            }
            Q.d.T(composer, materializedWeight, setModifier)
            // The same weight is read twice: once to build the field object and once as its
            // display text.
            val envelopeWeight = (viewModel.name.value as WeightEnvelope).weight
            val envelopeWeightText = (viewModel.name.value as WeightEnvelope).weight
            val weightType = FieldType.NUMBER_WEIGHT_ENVELOPE
            val weightModifier = androidx.compose.ui.focus.a_2.a(modifier, weightFocus)
            composer.U(302226750)
            // The ClearErrorLambda holding valueFocus is created only when its slot holds the
            // sentinel. Unlike the change callbacks, it does not depend on composer.i(this).
            var rememberedFocusNext = composer.L()
            if (rememberedFocusNext === empty) {
                rememberedFocusNext = ClearErrorLambda(valueFocus, 19)
                composer.d0(rememberedFocusNext)
            }
            val focusNext = rememberedFocusNext as (Any?) -> Unit
            composer.q(false)
            // The same focusNext instance fills all six slots of e0_2, so every keyboard action on
            // the weight field runs it.
            val keyboardActions = e0_2(focusNext, focusNext, focusNext, focusNext, focusNext, focusNext)
            val weightField = WeightEnvelope(envelopeWeight)
            val weightLabel = ComposableSingletons.KILOGRAM_LABEL
            composer.U(302230607)
            val weightChanged = composer.i(this)
            var rememberedWeightChange = composer.L()
            if (weightChanged || rememberedWeightChange === empty) {
                // ParcelFieldCallback indices map as 0 envelope weight, 1 envelope value, 2
                // package weight and 3 package value.
                rememberedWeightChange = ParcelFieldCallback(this, 0)
                composer.d0(rememberedWeightChange)
            }
            val onWeightChange = rememberedWeightChange as (Any?) -> Unit
            composer.q(false)
            FormField.field(
                weightField,
                "*",
                null,
                null,
                weightModifier,
                null,
                false,
                envelopeWeightText,
                weightType,
                false,
                keyboardActions,
                false,
                false,
                null,
                weightLabel,
                false,
                null,
                0L,
                0,
                0L,
                0,
                null,
                onWeightChange,
                composer,
                100663344,
                24576,
                0,
                4176492
            )
            composer.q(true)
            // A 16-unit space separates the weight column from the value column.
            ComposeUtils.Space(16, composer, 6, 0)
            val valueColumnModifier = V_2.a(modifier, 1.5f)
            val valueColumnPolicy = w.t_2.a(columnArrangement, columnAlignment, composer, 0)
            val valueKeyHash = composer.P
            val valueLocalMap: h0_2 = composer.n()
            val materializedValue = c0.a_2.c(composer, valueColumnModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            Q.d.T(composer, valueColumnPolicy, setMeasurePolicy)
            Q.d.T(composer, valueLocalMap, setLocalMap)
            if (composer.O || composer.L() != valueKeyHash) {
                BuilderUtils.updateCompositeKeyHash(valueKeyHash, composer, valueKeyHash, setKeyHash)
            }
            Q.d.T(composer, materializedValue, setModifier)
            val envelopeValue = (viewModel.weight.value as ValueEnvelope).amount
            val envelopeValueText = (viewModel.weight.value as ValueEnvelope).amount
            val valueType = FieldType.NUMBER
            val valueModifier = androidx.compose.ui.focus.a_2.a(modifier, valueFocus)
            val valueField = ValueEnvelope(envelopeValue)
            val valueLabel = ComposableSingletons.TOMAN_LABEL
            composer.U(302260941)
            val valueChanged = composer.i(this)
            var rememberedValueChange = composer.L()
            if (valueChanged || rememberedValueChange === empty) {
                rememberedValueChange = ParcelFieldCallback(this, 1)
                composer.d0(rememberedValueChange)
            }
            val onValueChange = rememberedValueChange as (Any?) -> Unit
            composer.q(false)
            // The value field passes null where the weight field passes keyboardActions, so only
            // the weight field runs focusNext.
            FormField.field(valueField, "*", null, null, valueModifier, null, false, envelopeValueText, valueType, false, null, false, false, null, valueLabel, false, null, 0L, 7, 0L, 0, null, onValueChange, composer, 100663344, 100687872, 0, 3915372)
            composer.q(true)
            composer.q(true)
        }

        // Lets the restart scope recompose this function on its own.
        val scope: m0_2? = composer.u()
        if (scope != null) {
            // Differs from drawWeightFields only in the third argument of IndexedComposable: 1
            // here and 0 there. The index is passed through unchanged.
            scope.d = IndexedComposable(this, index, 1) as (p_2, Int) -> Unit
        }
    }

    /**
     * Mirrors drawEnvelopeFields with the package types. It uses viewModel.tel as WeightPackage
     * and viewModel.post as ValuePackage, the *_ALT labels, ClearErrorLambda 20 and
     * ParcelFieldCallback 2 and 3, so layout edits need making in both methods.
     */
    public fun drawWeightFields(index: Int, composer: Q.p_2) {
        composer.V(11135428)
        // Same flag trace as drawEnvelopeFields. With index 0, the skip through composer.P()
        // happens only when composer.i(this) is false and composer.C() is true.
        val dirty = if ((index and 6) == 0) index or (if (composer.i(this)) 4 else 2) else index
        if ((dirty and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            composer.U(-945617043)
            val rememberedWeightFocus = composer.L()
            val empty = Q.l_2.a
            val weightFocus = (if (rememberedWeightFocus === empty) FocusHelpers.createFocusRequester(composer) else rememberedWeightFocus) as h0.n_2
            val rememberedValueFocus = ToStringHelper.endGroupAndRemembered(composer, false, -945614995)
            val valueFocus = (if (rememberedValueFocus === empty) FocusHelpers.createFocusRequester(composer) else rememberedValueFocus) as h0.n_2
            composer.q(false)
            val modifier = c0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val rowPolicy: U_2 = T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
            val rowKeyHash = composer.P
            val rowLocalMap: h0_2 = composer.n()
            val materializedRow = c0.a_2.c(composer, rowModifier)
            val nodeFactory = B0.i_2.b
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = B0.i_2.e
            Q.d.T(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = B0.i_2.d
            Q.d.T(composer, rowLocalMap, setLocalMap)
            val setKeyHash = B0.i_2.f
            if (composer.O || composer.L() != rowKeyHash) {
                BuilderUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = B0.i_2.c
            Q.d.T(composer, materializedRow, setModifier)
            val weightColumnModifier = V_2.a(modifier, 1.0f)
            val columnArrangement = w.j_2.c
            val columnAlignment = c0.b_2.m
            val weightColumnPolicy = w.t_2.a(columnArrangement, columnAlignment, composer, 0)
            val weightKeyHash = composer.P
            val weightLocalMap: h0_2 = composer.n()
            val materializedWeight = c0.a_2.c(composer, weightColumnModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            Q.d.T(composer, weightColumnPolicy, setMeasurePolicy)
            Q.d.T(composer, weightLocalMap, setLocalMap)
            if (composer.O || composer.L() != weightKeyHash) {
                BuilderUtils.updateCompositeKeyHash(weightKeyHash, composer, weightKeyHash, setKeyHash)
            }
            Q.d.T(composer, materializedWeight, setModifier)
            // This cast and the one on viewModel.post throw if those states hold another type.
            val parcelWeight = (viewModel.tel.value as WeightPackage).weight
            val parcelWeightText = (viewModel.tel.value as WeightPackage).weight
            val weightType = FieldType.NUMBER_WEIGHT
            val weightModifier = androidx.compose.ui.focus.a_2.a(modifier, weightFocus)
            composer.U(-396602464)
            var rememberedFocusNext = composer.L()
            if (rememberedFocusNext === empty) {
                // Created once per slot regardless of composer.i(this), and shared by all six
                // keyboard-action slots below.
                rememberedFocusNext = ClearErrorLambda(valueFocus, 20)
                composer.d0(rememberedFocusNext)
            }
            val focusNext = rememberedFocusNext as (Any?) -> Unit
            composer.q(false)
            val keyboardActions = e0_2(focusNext, focusNext, focusNext, focusNext, focusNext, focusNext)
            val weightField = WeightPackage(parcelWeight)
            val weightLabel = ComposableSingletons.KILOGRAM_LABEL_ALT
            composer.U(-396598609)
            val weightChanged = composer.i(this)
            var rememberedWeightChange = composer.L()
            if (weightChanged || rememberedWeightChange === empty) {
                rememberedWeightChange = ParcelFieldCallback(this, 2)
                composer.d0(rememberedWeightChange)
            }
            val onWeightChange = rememberedWeightChange as (Any?) -> Unit
            composer.q(false)
            FormField.field(
                weightField,
                "*",
                null,
                null,
                weightModifier,
                null,
                false,
                parcelWeightText,
                weightType,
                false,
                keyboardActions,
                false,
                false,
                null,
                weightLabel,
                false,
                null,
                0L,
                0,
                0L,
                0,
                null,
                onWeightChange,
                composer,
                100663344,
                24576,
                0,
                4176492
            )
            composer.q(true)
            ComposeUtils.Space(16, composer, 6, 0)
            // The value column again passes 1.5f against 1.0f for weight, matching the envelope
            // layout.
            val valueColumnModifier = V_2.a(modifier, 1.5f)
            val valueColumnPolicy = w.t_2.a(columnArrangement, columnAlignment, composer, 0)
            val valueKeyHash = composer.P
            val valueLocalMap: h0_2 = composer.n()
            val materializedValue = c0.a_2.c(composer, valueColumnModifier)
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            Q.d.T(composer, valueColumnPolicy, setMeasurePolicy)
            Q.d.T(composer, valueLocalMap, setLocalMap)
            if (composer.O || composer.L() != valueKeyHash) {
                BuilderUtils.updateCompositeKeyHash(valueKeyHash, composer, valueKeyHash, setKeyHash)
            }
            Q.d.T(composer, materializedValue, setModifier)
            val parcelValue = (viewModel.post.value as ValuePackage).amount
            val parcelValueText = (viewModel.post.value as ValuePackage).amount
            val valueType = FieldType.NUMBER
            val valueModifier = androidx.compose.ui.focus.a_2.a(modifier, valueFocus)
            val valueField = ValuePackage(parcelValue)
            val valueLabel = ComposableSingletons.TOMAN_LABEL_ALT
            composer.U(-396568403)
            val valueChanged = composer.i(this)
            var rememberedValueChange = composer.L()
            if (valueChanged || rememberedValueChange === empty) {
                rememberedValueChange = ParcelFieldCallback(this, 3)
                composer.d0(rememberedValueChange)
            }
            val onValueChange = rememberedValueChange as (Any?) -> Unit
            composer.q(false)
            // The value field takes no keyboard actions; its change callback is
            // ParcelFieldCallback index 3.
            FormField.field(valueField, "*", null, null, valueModifier, null, false, parcelValueText, valueType, false, null, false, false, null, valueLabel, false, null, 0L, 8, 0L, 0, null, onValueChange, composer, 100663344, 100687872, 0, 3915372)
            composer.q(true)
            composer.q(true)
        }

        // Lets the restart scope recompose this function on its own.
        val scope: m0_2? = composer.u()
        if (scope != null) {
            // Index 0 here matches the IndexedComposable argument 1 used in drawEnvelopeFields.
            scope.d = IndexedComposable(this, index, 0) as (p_2, Int) -> Unit
        }
    }
}
