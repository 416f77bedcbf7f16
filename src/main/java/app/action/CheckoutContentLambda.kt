/*
 * Builds the body of a checkout dialog in one of two layouts chosen by variant. Variant 0 shows a
 * confirmation row, then shipping, discount and payable-amount rows, and an apply button. Any
 * other value shows a title, a message that quotes the order's total price, and cancel and pay
 * buttons in one row. Both layouts read prices from state.response.data and the screen's
 * uiState().checkout. Each button action is a ScreenCallback built from viewModel with its own
 * numeric code (4 for apply, 8 for cancel, 9 for pay). Each callback is kept on the composer and
 * rebuilt only when composer.i(screen) reports true.
 */
package app.action

import N.V_2
import N.f0_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.K0_2
import Q.P_2
import app.checkout.AddressScreen
import app.checkout.Order
import app.checkout.ScreenCallback
import app.components.InfoRows
import app.components.PrimaryButtons
import app.dialog.CustomDialog
import app.format.PriceFormat
import app.model.DeliveryCost
import app.model.ShippingMethod
import app.resources.Drawables
import app.util.TextUtils
import app.widgets.SecondaryButtons
import bb.B_2
import functions.g_2
import w.T_2
import w.t_2
import w.w_2

/**
 * Dialog content for the checkout flow; [variant] selects the discount summary or the payment prompt.
 */
class CheckoutContentLambda(
    val state: Order,
    val viewModel: AddressScreen,
    val variant: Int,
) : g_2 {
    /**
     * Casts the four untyped arguments to a scope, a CustomDialog, the composer and an int. Then
     * it builds the layout picked by variant and returns B_2.a in every branch. p4 is converted to
     * an Int and its value is not kept.
     */
    override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Only 0 selects the discount summary. Every other value, not just 1, falls through to the
        // payment prompt.
        return when (variant) {
            0 -> {
                val scope = p1 as w_2
                val dialog = p2 as CustomDialog
                val composer = p3 as Q.p_2
                (p4 as Number).toInt()
                // The same 16f value pads the outer column and is passed again as the second value
                // of the modifier given to f0_2.c further down.
                val padding = 16f
                val modifierCompanion = c0.n_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                val columnPolicy = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = c0.a_2.c(composer, columnModifier)
                val constructor = B0.i_2.b
                // Column setup runs in a fixed order: composer.X(), then either
                // composer.m(constructor) when composer.O is true or composer.g0(), then the
                // measure policy, locals, key hash and modifier. The nested row below repeats this
                // order with its own values.
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = B0.i_2.e
                Q.d.T(composer, columnPolicy, setMeasurePolicy)
                val setLocals = B0.i_2.d
                Q.d.T(composer, columnLocals, setLocals)
                val setCompositeKeyHash = B0.i_2.f
                // The composite key hash is written when composer.O is true or when composer.L()
                // returns something other than columnHash. An unchanged hash skips the write.
                if (composer.O || composer.L() != columnHash) {
                    m2.j_2.s(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                val setModifier = B0.i_2.c
                Q.d.T(composer, columnMaterialized, setModifier)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f),
                    56f,
                )
                val centerVertically: c0.h = c0.b_2.k
                val rowPolicy = T_2.a(w.j_2.e, centerVertically, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = c0.a_2.c(composer, rowModifier)
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, rowPolicy, setMeasurePolicy)
                Q.d.T(composer, rowLocals, setLocals)
                if (composer.O || composer.L() != rowHash) {
                    m2.j_2.s(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                Q.d.T(composer, rowMaterialized, setModifier)
                // The discount icon is tinted with field a of the value read for key N.v_2.a. The
                // same key later colours the discount and payable rows.
                V_2.a(
                    ic.m_2.a(Drawables.discountAppliedIcon.getValue() as ic.e_2, composer, 0),
                    null,
                    null,
                    (composer.l(N.v_2.a) as N.t_2).a,
                    composer,
                    48,
                    4,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 6f))
                w1_2.b(
                    "کد تخفیف تایید شد",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                )
                composer.q(true)
                val largeSpace = 24f
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, largeSpace))
                val order = state
                var discountText: String? = null
                // The !! throws a NullPointerException when response or its data is null, so this
                // branch needs a loaded response before it is composed.
                val costDetails = order.response?.data!!
                val costs = costDetails.deliveryCosts
                // A null deliveryCosts list gives a null firstCost, and the shipping part of every
                // price below then counts as 0.
                val firstCost = if (costs != null) cb.l_2.g0(costs) as DeliveryCost? else null
                // The same response data is read again here to get the shipping methods. It throws
                // under the same null conditions as above.
                val methodDetails = order.response?.data!!
                val methods = methodDetails.shippingMethods
                val screen = viewModel
                // The shipping method currently selected on the screen, if any.
                var selectedMethod: ShippingMethod? = null
                // Linear search that stops at the first method whose id equals
                // checkout.selectedShippingId, and uiState() is called again for each item. A null
                // entry has a null id, so it matches when selectedShippingId is also null. With no
                // match, selectedMethod stays null and its price counts as 0.
                if (methods != null) {
                    for (item in methods) {
                        val method = item as ShippingMethod?
                        if (method?.id == screen.uiState().checkout.selectedShippingId) {
                            selectedMethod = method
                            break
                        }
                    }
                }
                var discountAmount = 0L
                // Each price string goes through TextUtils.digitsOnly before toLong, and a missing
                // cost, amount, price or digits result becomes 0. Example: cost 15000 and method
                // price 20000 show as PriceFormat.formatPrice(35000) followed by the fixed suffix.
                val shippingCost = firstCost?.amount?.let { TextUtils.digitsOnly(it) }?.toLong() ?: 0L
                val methodPrice = selectedMethod?.price?.let { TextUtils.digitsOnly(it) }?.toLong() ?: 0L
                InfoRows.labelValueRow(
                    "هزینه ارسال",
                    PriceFormat.formatPrice(shippingCost + methodPrice) + " تومان",
                    0L, 0L, 0L, 0L, null, null, composer, 6, 252,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 8f))
                val discount = screen.uiState().checkout.discount
                if (discount != null) {
                    val amount = discount.amount
                    if (amount != null) {
                        // discountText is set only when a discount exists and its amount is
                        // non-null.
                        discountText = TextUtils.formatPriceText(amount)
                    }
                }
                // The formatted discount is followed by a fixed suffix that begins with a minus
                // sign, so the row reads as a deduction.
                val discountLabel = discountText + " - تومان"
                val colorSchemeKey: K0_2 = N.v_2.a
                InfoRows.labelValueRow(
                    "کسر تخفیف",
                    discountLabel,
                    0L, 0L, 0L, (composer.l(colorSchemeKey) as N.t_2).a, null, null, composer, 6, 220,
                )
                f0_2.c(
                    0.0f,
                    6,
                    6,
                    0L,
                    composer,
                    androidx.compose.foundation.layout.a_2.l(modifierCompanion, 0.0f, padding, 1),
                )
                // The base is recomputed from the same firstCost and selectedMethod used by the
                // shipping row, so the two rows always start from the same sum.
                val totalShippingCost = firstCost?.amount?.let { TextUtils.digitsOnly(it) }?.toLong() ?: 0L
                val totalMethodPrice = selectedMethod?.price?.let { TextUtils.digitsOnly(it) }?.toLong() ?: 0L
                val total = totalShippingCost + totalMethodPrice
                // discountAmount keeps its initial 0 unless a discount with an amount and non-null
                // digits exists. Without a discount the payable row equals the shipping row.
                val appliedDiscount = screen.uiState().checkout.discount
                if (appliedDiscount != null) {
                    val amount = appliedDiscount.amount
                    if (amount != null) {
                        val digits = TextUtils.digitsOnly(amount)
                        if (digits != null) {
                            discountAmount = digits.toLong()
                        }
                    }
                }
                // Shows the base minus the discount. Example: base 35000 and discount 5000 give
                // formatPrice(30000). A discount of 40000 gives -5000, which is passed to
                // formatPrice as is.
                InfoRows.labelValueRow(
                    "قابل پرداخت",
                    PriceFormat.formatPrice(total - discountAmount) + " تومان",
                    0L, 0L, 0L, (composer.l(colorSchemeKey) as N.t_2).a, null, null, composer, 6, 220,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, largeSpace))
                // The callback lookup is bracketed by composer.U with a fixed integer and
                // composer.q(false). The cancel and pay buttons below use the same bracket with
                // their own integers.
                composer.U(1215683298)
                val screenChanged = composer.i(screen)
                var applyCallback = composer.L()
                // A new ScreenCallback(screen, 4) is built and stored with composer.d0 only when
                // composer.i(screen) is true or composer.L() returns Q.l_2.a. Otherwise the stored
                // instance is reused, so the apply button keeps the same action object while
                // screen is unchanged.
                if (screenChanged || applyCallback == Q.l_2.a) {
                    applyCallback = ScreenCallback(screen, 4)
                    composer.d0(applyCallback)
                }
                val onApply = applyCallback as qb.a_2
                composer.q(false)
                PrimaryButtons.primaryButton(
                    "اعمال تخفیف",
                    null, null, false, 0.0f, 0L, 0L, onApply, composer, 6, 254,
                )
                // This branch ends with a single q(true) call. The other branch ends with two, one
                // after its nested button row.
                composer.q(true)
                B_2.a
            }
            else -> {
                val scope = p1 as w_2
                val dialog = p2 as CustomDialog
                val composer = p3 as Q.p_2
                (p4 as Number).toInt()
                val padding = 16f
                val modifierCompanion = c0.n_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, padding)
                val columnPolicy = t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = c0.a_2.c(composer, columnModifier)
                val constructor = B0.i_2.b
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = B0.i_2.e
                Q.d.T(composer, columnPolicy, setMeasurePolicy)
                val setLocals = B0.i_2.d
                Q.d.T(composer, columnLocals, setLocals)
                val setCompositeKeyHash = B0.i_2.f
                if (composer.O || composer.L() != columnHash) {
                    m2.j_2.s(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                val setModifier = B0.i_2.c
                Q.d.T(composer, columnMaterialized, setModifier)
                val order = state
                // The same null precondition on response.data holds here. The prompt still reads
                // order.totalPrice directly, not the delivery costs.
                val details = order.response?.data!!
                val costs = details.deliveryCosts
                if (costs != null) {
                    val cost = cb.l_2.h0(costs) as DeliveryCost?
                }
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, padding))
                val titleModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                // The title uses text style field e of the value read for key y1_2.a, together
                // with a full-width modifier.
                val titleStyle = (composer.l(y1_2.a) as x1_2).e
                w1_2.b(
                    "پرداخت سفارش",
                    titleModifier, 0L, 0L, null, 0L, V0.i_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65020,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 24f))
                w1_2.b(
                    "هزینه سفارش شما " + PriceFormat.formatPrice(order.totalPrice) +
                        " می\u200cباشد، مایل به پرداخت هستید؟ ",
                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 32f))
                val rowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                // This row is built in the same order as the column, with w.j_2.a, c0.b_2.j and
                // flag 0 as its policy arguments.
                val rowPolicy = T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = c0.a_2.c(composer, rowModifier)
                composer.X()
                if (composer.O) {
                    composer.m(constructor)
                } else {
                    composer.g0()
                }
                Q.d.T(composer, rowPolicy, setMeasurePolicy)
                Q.d.T(composer, rowLocals, setLocals)
                if (composer.O || composer.L() != rowHash) {
                    m2.j_2.s(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                Q.d.T(composer, rowMaterialized, setModifier)
                // The cancel and pay buttons get identical modifiers built from the modifier
                // companion and 1.0f, with a 16f spacer between them.
                val cancelModifier = w.V_2.a(modifierCompanion, 1.0f)
                composer.U(2073338832)
                val screen = viewModel
                val cancelChanged = composer.i(screen)
                var cancelCallback = composer.L()
                // One Q.l_2.a value serves both the cancel and the pay checks.
                val emptyValue: P_2 = Q.l_2.a
                if (cancelChanged || cancelCallback == emptyValue) {
                    // Code 8 marks the cancel action. It is rebuilt only when composer.i(screen)
                    // is true or the stored value equals emptyValue.
                    cancelCallback = ScreenCallback(screen, 8)
                    composer.d0(cancelCallback)
                }
                val onCancel = cancelCallback as qb.a_2
                composer.q(false)
                SecondaryButtons.secondaryButton(
                    "انصراف",
                    cancelModifier, null, false, 0L, 0L, 0L, 0L, onCancel, composer, 6, 508,
                )
                w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, padding))
                val payModifier = w.V_2.a(modifierCompanion, 1.0f)
                val noElevation = 0f
                composer.U(2073349739)
                val payChanged = composer.i(screen)
                var payCallback = composer.L()
                if (payChanged || payCallback == emptyValue) {
                    // Code 9 marks the pay action. It uses a separate fixed integer in composer.U,
                    // so it is stored apart from the cancel callback.
                    payCallback = ScreenCallback(screen, 9)
                    composer.d0(payCallback)
                }
                val onPay = payCallback as qb.a_2
                composer.q(false)
                // Unlike the apply button, this call passes payModifier, noElevation and flag
                // 196614.
                PrimaryButtons.primaryButton(
                    "پرداخت",
                    payModifier, null, false, noElevation, 0L, 0L, onPay, composer, 196614, 220,
                )
                // The two q(true) calls match the nested row and then the outer column, in that
                // order.
                composer.q(true)
                composer.q(true)
                B_2.a
            }
        }
    }
}
