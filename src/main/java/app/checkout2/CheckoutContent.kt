/*
 * Builds the content of three sheet layouts used during checkout, picking one by the variant given
 * at construction: a discount summary, a credit top-up form and a pickup locker picker. Each
 * branch of invoke takes a column scope, a sheet handle, a composer and a number, emits an outer
 * column node straight through the composer, and fills it with rows, text, fields, a list and
 * buttons. Click and change handlers are kept in remembered slots and rebuilt only when the
 * AddressScreen instance changes, so recompositions reuse the same objects. Prices, the amount and
 * the selected locker are read from the screen's user model on every composition.
 */
package app.checkout2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as ComposerHandle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.actions3.ImageAssets
import app.actions3.IndexedAction
import app.checkout.AddressScreen
import app.checkout.SuspendBlock
import app.checkout.ui.FieldType
import app.action.ScreenStateLambda
import app.mapping.ClickAction
import app.order2.LockerResult as Locker
import app.order2.OptionResult as ShippingCost
import app.order2.PickupOptionsResult as ShippingMethod
import app.ui.content.ReportCardContent
import app.session.SessionHolder
import app.ui3.StringCallbackLambda
import qb.a_2 as Callback0
import qb.c_2 as Callback1
import qb.e_2 as Callback2
import qb.g_2 as Callback4
import cards.Cards
import forms.FormField
import forms.TextFormat
import app.validation.input.SelriMex as InputText
import kotlinx.coroutines.CoroutineScope
import w.w_2 as ColumnContentScope
import lazylists.LazyLists
import N.a as accent
import N.t_2 as Palette
import money.PriceFormat
import node.NodeOps
import Q.P as keyHash
import Q.U as startGroup
import Q.n as currentLocals
import Q.q as endGroup
import ic.e_2 as ImageResource
import Q.k0_2 as LocalKey
import app.sheet.SuggestDialog as SheetHandle
import V0.i_2 as TextAlignment

/**
 * Acts as a four-argument callback whose layout is fixed by variant: 0 draws the discount summary,
 * 1 the credit top-up form, and every other value, negative ones included, the locker picker.
 * viewModel supplies both the data read while drawing and the receiver of every callback built
 * here.
 */
class CheckoutContent(val viewModel: AddressScreen, val variant: Int) : Callback4 {
    /**
     * The arguments must be the column scope, sheet handle, composer and a Number, in that order;
     * any other type fails with a ClassCastException at the casts at the top of each branch. Each
     * branch closes its outer column before returning.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                // Discount confirmation: shipping cost, discount and the amount to pay
                val `$this$SetCustomContent` = p0 as ColumnContentScope
                val sheet = p1 as SheetHandle
                val `$composer` = p2 as ComposerHandle
                (p3 as Number).toInt()
                val padding = 16f
                val modifierRoot = c0.n_2.a
                val paddedModifier = a_2.j(modifierRoot, padding)
                val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, `$composer`, 0)
                val columnKeyHash = `$composer`.keyHash
                val columnLocals = `$composer`.currentLocals()
                val componentModifier = c0.a_2.c(`$composer`, paddedModifier)
                val factory = NodeOps.nodeFactory
                // Every node here is emitted in the same order: start a reusable node, create it
                // when inserting for the first time or reuse the existing one otherwise, pass
                // measure policy, composition locals, key hash and modifier with their NodeOps
                // setters, emit the children, then close with endGroup(true). Reordering or
                // skipping a step leaves the groups unbalanced.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Q.d.T(`$composer`, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setCompositionLocals
                Q.d.T(`$composer`, columnLocals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is passed on only at first insertion or when the remembered value
                // differs from the current hash, so an unchanged node is not given it again.
                if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                    m2.j_2.s(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Q.d.T(`$composer`, componentModifier, setModifier)
                // Header row with the confirmation icon
                val headerModifier = c_2.d(c_2.b(modifierRoot, 1.0f), 56f)
                val rowAlignment = c0.b_2.k
                val rowPolicy = w.T_2.a(w.j_2.e, rowAlignment, `$composer`, 54)
                val rowKeyHash = `$composer`.keyHash
                val rowLocals = `$composer`.currentLocals()
                val rowModifier = c0.a_2.c(`$composer`, headerModifier)
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                Q.d.T(`$composer`, rowPolicy, setMeasurePolicy)
                Q.d.T(`$composer`, rowLocals, setLocals)
                if (`$composer`.inserting || `$composer`.rememberedValue() != rowKeyHash) {
                    m2.j_2.s(rowKeyHash, `$composer`, rowKeyHash, setKeyHash)
                }
                Q.d.T(`$composer`, rowModifier, setModifier)
                N.V_2.a(
                    ic.m_2.a(ImageAssets.confirmedIcon.value as ImageResource, `$composer`, 0),
                    null, null, (`$composer`.consume(N.v_2.a) as Palette).accent, `$composer`, 48, 4
                )
                w.c_2.b(`$composer`, c_2.i(modifierRoot, 6f))
                N.w1_2.b("کد تخفیف تایید شد", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
                // Closes the header row; everything emitted after this is a direct child of the
                // outer column again.
                `$composer`.endGroup(true)
                val largeGap = 24f
                w.c_2.b(`$composer`, c_2.i(modifierRoot, largeGap))
                val screen = viewModel
                // Both !! assertions expect an order to exist already; a null insertOrderResult or
                // order throws NullPointerException during composition. The same path is read
                // again a few lines below instead of being kept in a variable.
                val checkoutState = screen.getUserModel().session.listParcel.insertOrderResult!!
                val shippingData = checkoutState.order!!
                val costs = shippingData.options
                // Only the first entry of options counts toward shipping; a null or empty list
                // leaves pickupOption null, so its cost becomes 0.
                val pickupOption: ShippingCost? = if (costs != null) costs.firstOrNull() as ShippingCost? else null
                val checkoutState2 = screen.getUserModel().session.listParcel.insertOrderResult!!
                val shippingData2 = checkoutState2.order!!
                val methods = shippingData2.pickupOptions
                // Linear search for the first pickup option whose id equals the factor's
                // pickupOptionId; it stops at the first match, so later entries with the same id
                // are ignored, and no match leaves branch null.
                var branch: ShippingMethod? = null
                if (methods != null) {
                    for (candidate in methods) {
                        val method = candidate as ShippingMethod?
                        if (method?.id == screen.getUserModel().factor.pickupOptionId) {
                            branch = method
                            break
                        }
                    }
                }
                // Shipping shown = first option's shippingCost plus the chosen method's basePrice,
                // each passed through TextFormat.digitsOf and parsed with toLong; a missing value
                // counts as 0. For example 20000 and 5000 give a row of PriceFormat.format(25000).
                val shippingCost = pickupOption?.shippingCost?.let { TextFormat.digitsOf(it) }?.toLong() ?: 0L
                val methodCost = branch?.basePrice?.let { TextFormat.digitsOf(it) }?.toLong() ?: 0L
                SummaryRow.row("هزینه ارسال", PriceFormat.format(shippingCost + methodCost) + " تومان", 0L, 0L, 0L, 0L, null, null,
                    `$composer`,
                    6, 252)
                w.c_2.b(`$composer`, c_2.i(modifierRoot, 8f))
                // The discount label is built with displayAmount from the raw discountValue rather
                // than with PriceFormat, and the palette's accent value is passed to its row.
                val discountText = screen.getUserModel().factor.calculateDiscountAmountResult?.discountValue?.let { TextFormat.displayAmount(it) }
                val colorsLocal: LocalKey = N.v_2.a
                SummaryRow.row("کسر تخفیف", discountText + " - تومان", 0L, 0L, 0L, (`$composer`.consume(colorsLocal) as Palette).accent, null, null,
                    `$composer`,
                    6, 220)
                N.f0_2.c(0f, 6, 6, 0L, `$composer`, a_2.l(modifierRoot, 0f, padding, 1))
                // The payable amount recomputes the same two costs as above instead of reusing
                // shippingCost and methodCost, so both rows always use the same inputs.
                val payableShipping = pickupOption?.shippingCost?.let { TextFormat.digitsOf(it) }?.toLong() ?: 0L
                val payableMethod = branch?.basePrice?.let { TextFormat.digitsOf(it) }?.toLong() ?: 0L
                val totalCost = payableShipping + payableMethod
                // Unlike the costs, the discount is parsed with toLongOrNull, so text that is not
                // a number falls back to 0. Worked example: costs 25000 and discount 3000 give a
                // payable row of PriceFormat.format(22000).
                val totalDiscount = screen.getUserModel().factor.calculateDiscountAmountResult?.discountValue?.let { TextFormat.digitsOf(it) }?.toLongOrNull() ?: 0L
                SummaryRow.row("قابل پرداخت", PriceFormat.format(totalCost - totalDiscount) + " تومان", 0L, 0L, 0L, (`$composer`.consume(colorsLocal) as Palette).accent, null, null,
                    `$composer`,
                    6, 220)
                w.c_2.b(`$composer`, c_2.i(modifierRoot, largeGap))
                // The apply handler is remembered: a new ClickAction(screen, 8) is built only when
                // the screen instance changed or the slot still holds the empty marker, otherwise
                // the stored object is reused.
                `$composer`.startGroup(-1757570186)
                val viewModelState = `$composer`.changedInstance(screen)
                var callback = `$composer`.rememberedValue()
                if (viewModelState || callback == Q.l_2.a) {
                    callback = ClickAction(screen, 8)
                    `$composer`.updateRememberedValue(callback)
                }
                val onApply = callback as Callback0
                `$composer`.endGroup(false)
                ActionButton.button("اعمال تخفیف", null, null, false, 0.0f, 0L, 0L, onApply, `$composer`, 6, 254)
                // Closes the outer column opened at the start of this branch.
                `$composer`.endGroup(true)
                return bb.B_2.a
            }
            1 -> {
                // Credit top-up: amount input and pay button
                val `$this$SetCustomContent` = p0 as ColumnContentScope
                val sheet = p1 as SheetHandle
                val `$composer` = p2 as ComposerHandle
                (p3 as Number).toInt()
                val padding = 16f
                val modifierRoot = c0.n_2.a
                val paddedModifier = a_2.j(modifierRoot, padding)
                val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, `$composer`, 0)
                val columnKeyHash = `$composer`.keyHash
                val columnLocals = `$composer`.currentLocals()
                val componentModifier = c0.a_2.c(`$composer`, paddedModifier)
                val factory = NodeOps.nodeFactory
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                Q.d.T(`$composer`, columnPolicy, NodeOps.setMeasurePolicy)
                Q.d.T(`$composer`, columnLocals, NodeOps.setCompositionLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                    m2.j_2.s(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
                }
                Q.d.T(`$composer`, componentModifier, NodeOps.setModifier)
                w.c_2.b(`$composer`, c_2.i(modifierRoot, padding))
                val titleModifier = c_2.b(modifierRoot, 1.0f)
                val titleAlignment = TextAlignment(3)
                N.w1_2.b("افزایش اعتبار", titleModifier, 0L, 0L, null, 0L, titleAlignment, 0L, 0, false, 0, 0, null, `$composer`, 54, 0, 130556)
                N.f0_2.c(0f, 0, 7, 0L, `$composer`, null)
                val screen = viewModel
                // Both reads cast amountState.value to InputText, so any other stored type fails
                // here; the amount is used both to build the field's value and as a separate field
                // argument.
                val chargeAmountState = (screen.getUserModel().amountState.value as InputText).amount
                val chargeAmount = (screen.getUserModel().amountState.value as InputText).amount
                val keyboardType = FieldType.NUMBER
                // A fresh InputText is built from the current amount on every composition, so the
                // field shows whatever the screen state holds; edits go back through
                // onAmountChange.
                val inputText = InputText(chargeAmountState)
                val fieldDecoration = CheckoutSingletons.fieldDecoration
                `$composer`.startGroup(-891641122)
                val viewModelState = `$composer`.changedInstance(screen)
                var callback2 = `$composer`.rememberedValue()
                val empty = Q.l_2.a
                // The change handler is rebuilt only when the screen instance changes or the slot
                // is still empty; otherwise the stored StringCallbackLambda is reused.
                if (viewModelState || callback2 == empty) {
                    callback2 = StringCallbackLambda(screen, 1)
                    `$composer`.updateRememberedValue(callback2)
                }
                val onAmountChange = callback2 as Callback1
                `$composer`.endGroup(false)
                FormField.field(
                    inputText,
                    null, null, null, null, null, false,
                    chargeAmount,
                    keyboardType, false, null, false, false, null,
                    fieldDecoration, false, null,
                    0L, 0, 0L,
                    0, null,
                    onAmountChange,
                    `$composer`,
                    100663296, 24576, 0, 4177534
                )
                `$composer`.startGroup(-891636185)
                val chargeInputState = `$composer`.changedInstance(screen)
                var callback4 = `$composer`.rememberedValue()
                // The pay handler follows the same rule, keyed on the screen instance; its own
                // group key keeps its slot apart from the change handler's.
                if (chargeInputState || callback4 == empty) {
                    callback4 = ClickAction(screen, 10)
                    `$composer`.updateRememberedValue(callback4)
                }
                val onPay = callback4 as Callback0
                `$composer`.endGroup(false)
                ActionButton.button("پرداخت", null, null, false, 0.0f, 0L, 0L, onPay, `$composer`, 6, 254)
                // Closes the outer column of the top-up form.
                `$composer`.endGroup(true)
                return bb.B_2.a
            }
            else -> {
                // Pickup locker selection: map, locker list and confirm button
                val policy = Q.P_2.f
                val `$this$SetCustomContent` = p0 as ColumnContentScope
                val sheet = p1 as SheetHandle
                val `$composer` = p2 as ComposerHandle
                (p3 as Number).toInt()
                val fillMaxSize: Modifier = c_2.b
                val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, `$composer`, 0)
                val columnKeyHash = `$composer`.keyHash
                val columnLocals = `$composer`.currentLocals()
                val componentModifier = c0.a_2.c(`$composer`, fillMaxSize)
                val factory = NodeOps.nodeFactory
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Q.d.T(`$composer`, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setCompositionLocals
                Q.d.T(`$composer`, columnLocals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                    m2.j_2.s(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Q.d.T(`$composer`, componentModifier, setModifier)
                // Title row
                val rowAlignment = c0.b_2.k
                val rowPolicy = w.T_2.a(w.j_2.a, rowAlignment, `$composer`, 48)
                val rowKeyHash = `$composer`.keyHash
                val rowLocals = `$composer`.currentLocals()
                val modifierRoot = c0.n_2.a
                val rowModifier = c0.a_2.c(`$composer`, modifierRoot)
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                Q.d.T(`$composer`, rowPolicy, setMeasurePolicy)
                Q.d.T(`$composer`, rowLocals, setLocals)
                if (`$composer`.inserting || `$composer`.rememberedValue() != rowKeyHash) {
                    m2.j_2.s(rowKeyHash, `$composer`, rowKeyHash, setKeyHash)
                }
                Q.d.T(`$composer`, rowModifier, setModifier)
                val clipped = c_2.i(modifierRoot, 56f).clip(CircleShape)
                `$composer`.startGroup(1651032857)
                // The header action is remembered with no key, so the IndexedAction(17) built on
                // first composition stays for as long as this slot remains in composition, even if
                // the screen changes.
                var headerAction = `$composer`.rememberedValue()
                val empty = Q.l_2.a
                if (headerAction == empty) {
                    headerAction = IndexedAction(17)
                    `$composer`.updateRememberedValue(headerAction)
                }
                val onClick = headerAction as Callback0
                `$composer`.endGroup(false)
                // The clickable lambda is recreated on each composition but always delegates to
                // the remembered action.
                val clickable = clipped.clickable { onClick() }
                val iconRowPolicy = w.T_2.a(w.j_2.e, rowAlignment, `$composer`, 54)
                val iconRowKeyHash = `$composer`.keyHash
                val iconRowLocals = `$composer`.currentLocals()
                val iconRowModifier = c0.a_2.c(`$composer`, clickable)
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                Q.d.T(`$composer`, iconRowPolicy, setMeasurePolicy)
                Q.d.T(`$composer`, iconRowLocals, setLocals)
                if (`$composer`.inserting || `$composer`.rememberedValue() != iconRowKeyHash) {
                    m2.j_2.s(iconRowKeyHash, `$composer`, iconRowKeyHash, setKeyHash)
                }
                Q.d.T(`$composer`, iconRowModifier, setModifier)
                N.V_2.b(Icons.AutoMirrored.Filled.ArrowBack, null, null, 0L, `$composer`, 48, 12)
                // Closes the icon row; the next endGroup(true) closes the title row.
                `$composer`.endGroup(true)
                N.w1_2.b("انتخاب مرکز دریافت (لاکر)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 6, 0, 131070)
                `$composer`.endGroup(true)
                // Initial map coordinates
                `$composer`.startGroup(75721677)
                // Latitude and longitude are remembered once with fixed starting values; the same
                // state objects are handed to both the map card and the locker list items.
                var latitudeValue = `$composer`.rememberedValue()
                if (latitudeValue == empty) {
                    latitudeValue = Q.d.L(35.699913, policy)
                    `$composer`.updateRememberedValue(latitudeValue)
                }
                val latitudeState = latitudeValue as MutableState<Any?>
                `$composer`.endGroup(false)
                `$composer`.startGroup(75724109)
                var longitudeValue = `$composer`.rememberedValue()
                if (longitudeValue == empty) {
                    longitudeValue = Q.d.L(51.341955, policy)
                    `$composer`.updateRememberedValue(longitudeValue)
                }
                val longitudeState = longitudeValue as MutableState<Any?>
                `$composer`.endGroup(false)
                // markersRef is a new BooleanRef on each composition, not remembered, and is
                // passed only to the card content below.
                val markersRef = kotlin.jvm.internal.Ref.BooleanRef()
                val mapHolder = SessionHolder.settings
                // The inner groups open only when SessionHolder.settings is non-null; each start
                // has its matching end inside the same branch, so the group structure stays
                // balanced in both cases.
                `$composer`.startGroup(75728377)
                if (mapHolder != null) {
                    `$composer`.startGroup(-866681049)
                    mapHolder.javaClass
                    `$composer`.startGroup(2142004203)
                    `$composer`.endGroup(false)
                    `$composer`.endGroup(false)
                }
                `$composer`.endGroup(false)
                `$composer`.startGroup(75735436)
                // The selected locker starts as null; this state is shared with the map card, the
                // list items, the effect and the confirm handler, and a non-null value enables the
                // confirm button.
                var lockerValue = `$composer`.rememberedValue()
                if (lockerValue == empty) {
                    lockerValue = Q.d.L(null, policy)
                    `$composer`.updateRememberedValue(lockerValue)
                }
                val lockersState = lockerValue as MutableState<Any?>
                `$composer`.endGroup(false)
                val screen = viewModel
                val mapModifier = c_2.d(c_2.b(modifierRoot, 1.0f), 300f)
                Cards.card(
                    mapModifier, 0L, 0L, 0.0f, null, 0.0f, 0.0f, 0.0f, null,
                    // A lambda that calls the card content (ReportCardContent's compiled class lacks Function3's bridge).
                    @Composable { scope: androidx.compose.foundation.layout.ColumnScope -> ReportCardContent(screen, markersRef, latitudeState, longitudeState, lockersState, 3).invoke(scope) },
                    `$composer`, 805306374, 510
                )
                val listState: @Composable () -> LazyListState = { rememberLazyListState() }
                // cameraPositionState holds the LazyListState from rememberLazyListState, which
                // keeps the scroll position across recompositions; it drives the locker list and
                // keys the effect below.
                val cameraPositionState = (listState as (ComposerHandle, Int) -> LazyListState)(`$composer`, 0)
                val selectedLocker = lockersState.value as Locker?
                `$composer`.startGroup(75757214)
                // The SuspendBlock captures the screen, lockersState and the list state, so it is
                // rebuilt when either the screen instance or the list state object changes.
                val effectKeysChanged = `$composer`.changedInstance(screen) or `$composer`.changed(cameraPositionState)
                var sideEffect = `$composer`.rememberedValue()
                if (effectKeysChanged || sideEffect == empty) {
                    sideEffect = SuspendBlock(screen, lockersState, cameraPositionState, null, 29)
                    `$composer`.updateRememberedValue(sideEffect)
                }
                val onLockerChanged = sideEffect as Callback2
                `$composer`.endGroup(false)
                // LaunchedEffect is keyed on the selected locker, so each change of lockersState
                // cancels the running block and starts it again; a new block object alone does not
                // restart it.
                val effect: @Composable () -> Unit = { LaunchedEffect(selectedLocker, onLockerChanged as suspend CoroutineScope.() -> Unit) }
                (effect as (ComposerHandle, Int) -> Unit)(`$composer`, 0)

                val listModifier = c_2.b(modifierRoot, 1.0f)
                `$composer`.startGroup(75767648)
                val lockerClick = `$composer`.changedInstance(screen)
                var lockerItems = `$composer`.rememberedValue()
                if (lockerClick || lockerItems == empty) {
                    // Item content is keyed only on the screen instance; the three states it
                    // captures are remembered above and so stay the same objects across
                    // recompositions.
                    lockerItems = app.action.ScreenStateLambda(screen, lockersState, latitudeState, longitudeState, 2)
                    `$composer`.updateRememberedValue(lockerItems)
                }
                // A class cast: ScreenStateLambda is also a Function0, so a cast to a function type of one argument fails.
                val lockerListContent = lockerItems as app.action.ScreenStateLambda
                `$composer`.endGroup(false)

                // The list gets the same cameraPositionState as the effect, so the effect's block
                // works with the state object that scrolls this list.
                LazyLists.column(listModifier, cameraPositionState, null, null, null, null, false, lockerListContent, `$composer`, 6, 252)
                // Reads lockersState again in the same composition, so it agrees with
                // selectedLocker: the button is enabled exactly when a locker is selected.
                val isEnabled = (lockersState.value as Locker?) != null

                val modifier2 = a_2.j(modifierRoot, 16f)
                `$composer`.startGroup(75811917)
                val buttonState = `$composer`.changedInstance(screen)
                var buttonCallback = `$composer`.rememberedValue()
                if (buttonState || buttonCallback == empty) {
                    // The confirm handler receives the lockersState object rather than its current
                    // value, and is rebuilt only when the screen instance changes.
                    buttonCallback = ScreenStateLambda(screen, 11, lockersState)
                    `$composer`.updateRememberedValue(buttonCallback)
                }
                val onConfirm = buttonCallback as Callback0
                `$composer`.endGroup(false)
                ActionButton.button("انتخاب و ادامه ثبت سفارش", modifier2, null, isEnabled, 0.0f, 0L, 0L, onConfirm, `$composer`, 54, 236)
                // Closes the outer column of the locker picker.
                `$composer`.endGroup(true)
                return bb.B_2.a
            }
        }
    }
}
