/*
 * Draws one of two parts of an order card, chosen by `kind`, with every value taken from the
 * `order` it holds. Kind 0 draws a status row. It shows a cancel icon only when `canceled` equals
 * "0", then a spacer, then a label whose wording and colour follow the same test. Any other kind
 * builds four layout nodes in turn: a header with an icon, the contract state and the register
 * date; a route row; a row with the sender and receiver names; and a footer with a clickable track
 * number, a weighted spacer and a "more" item. Each node goes through the same steps: measure
 * policy, locals, materialized modifier, node creation or reuse, the ViewEffect setters, its
 * children, and then `composer.q(true)`.
 */
package app.ui2

import app.order3.OrderListResult
import app.suggest.TypefaceLoader
import app.transition.BuilderUtils
import app.ui.card.ItemCallback
import functions.ComposableLambda
import functions.Producer
import graphics.Colors
import icons.AppIcons
import images.CardIcons
import layout.Arrangements
import layout.CardScope
import layout.LayoutFactory
import layout.SizeModifier
import layout.SpaceBox
import material.AppText
import material.ColorScheme
import material.LocalColorScheme
import node.ViewEffect
import runtime.ComposeUtils
import runtime.Composer
import runtime.ComposerEmpty
import spacing.Gaps
import ui.Alignment
import ui.BoxLayout
import ui.Modifier
import ui.components.showClickableItem
import vector.Icon
import vector.VectorPainters

/**
 * `order` supplies every text and is captured by both click callbacks. `kind` picks the branch: 0
 * gives the status row and any other value gives the detail body.
 */
class OrderContentLambda(
    @JvmField val order: OrderListResult,
    @JvmField val kind: Int
) : ComposableLambda {
    /**
     * The scope, composer and flags arrive untyped and are cast at the start of each branch. A
     * composer that is not a Composer, or flags that are not a Number, throw ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any {
        when (kind) {
            0 -> {
                val rowScope = scope as SizeModifier
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((flags and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    composer.U(-2021440992)
                    val canceled = order.canceled
                    val modifier = Modifier.a
                    // The test is an exact string match on "0". A null value or something like "1"
                    // skips the icon, so only the spacer and the label are drawn.
                    if (canceled == "0") {
                        val painter = VectorPainters.painterFor(AppIcons.cancelIcon.value as Icon, composer, 0)
                        val mod = androidx.compose.foundation.layout.c_2.i(modifier, 16)
                        val longVal: Long
                        if (canceled == "0") {
                            composer.U(-2021430929)
                            longVal = (composer.l(LocalColorScheme.a) as ColorScheme).w
                        } else {
                            composer.U(-2021429486)
                            longVal = Colors.withAlpha((composer.l(LocalColorScheme.a) as ColorScheme).w, 0.5f)
                        }
                        composer.q(false)
                        // The icon gets a null content description and a colour picked by the
                        // inner test, which repeats the outer one.
                        material.Icon.a(painter, null, mod, longVal, composer, 432, 0)
                    }
                    composer.q(false)
                    SpaceBox.place(composer, androidx.compose.foundation.layout.c_2.i(modifier, 8))
                    // The label is chosen by the same "0" test, so it always agrees with whether
                    // the icon was shown.
                    val text = if (canceled == "0") "\u0644\u063a\u0648 \u0633\u0641\u0627\u0631\u0634" else "\u0633\u0641\u0627\u0631\u0634 \u0644\u063a\u0648 \u0634\u062f\u0647"
                    val textColor: Long
                    // When `canceled` is not "0", the label uses the scheme's `w` colour with its
                    // alpha set to 0.5 through `Colors.withAlpha`.
                    if (canceled == "0") {
                        composer.U(-2021418001)
                        textColor = (composer.l(LocalColorScheme.a) as ColorScheme).w
                    } else {
                        composer.U(-2021416566)
                        textColor = Colors.withAlpha((composer.l(LocalColorScheme.a) as ColorScheme).w, 0.5f)
                    }
                    composer.q(false)
                    AppText.text(text, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                }
                return Unit
            }

            else -> {
                val columnScope = scope as CardScope
                val composer = composerArg as Composer
                val flags = (changed as Number).toInt()
                // Masking with 0x11 keeps two bits, and skipping needs exactly 16. For example,
                // flags 0x10 give 16, which can skip. Flags 0x11 give 17 and flags 0 give 0, so
                // both of those always recompose.
                if ((flags and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier = Modifier.a
                    val headerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    // One arrangement and one alignment are shared by all four rows, so a change
                    // here changes the header, route, people and footer rows together.
                    val arrangement = Arrangements.standard
                    val alignment = Alignment.j
                    val headerPolicy = LayoutFactory.measurePolicy(arrangement, alignment, composer, 0)
                    val headerKeyHash = composer.P
                    val headerLocals = composer.n()
                    val headerMaterialized = BoxLayout.materialize(composer, headerModifier)
                    // The node factory and the four setters read below are fetched once here and
                    // reused by the later rows. They must stay declared before those rows.
                    val nodeFactory = ViewEffect.nodeFactory
                    // Each `composer.X()` opens a node that is closed by the `composer.q(true)`
                    // after its children, as at 120, 145, 169 and 213. Removing either one leaves
                    // the pair unmatched.
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = ViewEffect.setMeasurePolicy
                    ComposeUtils.update(composer, headerPolicy, setMeasurePolicy)
                    val setLocalMap = ViewEffect.setLocalMap
                    ComposeUtils.update(composer, headerLocals, setLocalMap)
                    val setKeyHash = ViewEffect.setKeyHash
                    // The key-hash setter runs only when `composer.O` is true or `composer.L()`
                    // returns a value other than the hash read at 93. Otherwise the stored value
                    // is left as it is.
                    if (composer.O || composer.L() != headerKeyHash) {
                        BuilderUtils.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    val setModifier = ViewEffect.setModifier
                    ComposeUtils.update(composer, headerMaterialized, setModifier)
                    TypefaceLoader.load(VectorPainters.painterFor(CardIcons.orderIcon(), composer, 0), null, null, null, null, 0.0f, composer, 48, 124)
                    Gaps.gap(6, composer, 6, 0)
                    val contractState = order.contractState
                    // A null `contractState` falls back to a fixed text, so the header never gets
                    // a null.
                    AppText.text(contractState ?: "\u062a\u0627\u06cc\u06cc\u062f \u0645\u0634\u062a\u0631\u06cc", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    Gaps.gap(0, composer, 0, 1)
                    val registerDate = order.registerDate
                    // A null `registerDate` shows as an empty string, which keeps the row in place
                    // with no visible date.
                    AppText.text(registerDate ?: "", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.q(true)
                    Gaps.gap(16, composer, 6, 0)

                    val routeModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val routePolicy = LayoutFactory.measurePolicy(arrangement, alignment, composer, 0)
                    val routeKeyHash = composer.P
                    val routeLocals = composer.n()
                    val routeMaterialized = BoxLayout.materialize(composer, routeModifier)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    ComposeUtils.update(composer, routePolicy, setMeasurePolicy)
                    ComposeUtils.update(composer, routeLocals, setLocalMap)
                    if (composer.O || composer.L() != routeKeyHash) {
                        BuilderUtils.updateKeyHash(routeKeyHash, composer, routeKeyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, routeMaterialized, setModifier)
                    // There is no null fallback here. The city description is appended as it is,
                    // and Kotlin string concatenation would write a null field as "null".
                    val originText = "مبدا: " + order.originCityDescription
                    AppText.text(originText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    Gaps.gap(0, composer, 0, 1)
                    val destinationText = "مقصد: " + order.destinationCityDescription
                    AppText.text(destinationText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.q(true)

                    val peopleModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val peoplePolicy = LayoutFactory.measurePolicy(arrangement, alignment, composer, 0)
                    val peopleKeyHash = composer.P
                    val peopleLocals = composer.n()
                    val peopleMaterialized = BoxLayout.materialize(composer, peopleModifier)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    ComposeUtils.update(composer, peoplePolicy, setMeasurePolicy)
                    ComposeUtils.update(composer, peopleLocals, setLocalMap)
                    if (composer.O || composer.L() != peopleKeyHash) {
                        BuilderUtils.updateKeyHash(peopleKeyHash, composer, peopleKeyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, peopleMaterialized, setModifier)
                    // The full name is the first and last name joined by one space after a fixed
                    // prefix. For example, "Ali" and "Rezaei" become the prefix followed by "Ali
                    // Rezaei".
                    val senderText = "فرستنده: " + order.senderName + " " + order.senderLastName
                    AppText.text(senderText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    Gaps.gap(0, composer, 0, 1)
                    val receiverText = "گیرنده: " + order.receiverName + " " + order.receiverLastName
                    AppText.text(receiverText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.q(true)

                    val footerModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val footerPolicy = LayoutFactory.measurePolicy(arrangement, alignment, composer, 0)
                    val footerKeyHash = composer.P
                    val footerLocals = composer.n()
                    val footerMaterialized = BoxLayout.materialize(composer, footerModifier)
                    composer.X()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    ComposeUtils.update(composer, footerPolicy, setMeasurePolicy)
                    ComposeUtils.update(composer, footerLocals, setLocalMap)
                    if (composer.O || composer.L() != footerKeyHash) {
                        BuilderUtils.updateKeyHash(footerKeyHash, composer, footerKeyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, footerMaterialized, setModifier)
                    // The track number is put into the text through a string template and is drawn
                    // in the scheme's `g` colour read on the next line.
                    val trackText = "شماره قرارداد: ${order.trackNumber}"
                    val primaryColorLong = (composer.l(LocalColorScheme.a) as ColorScheme).g
                    composer.U(469348689)
                    val orderChanged = composer.i(order)
                    var trackClick = composer.L()
                    val emptyMarker = ComposerEmpty.marker
                    // Remembered click callbacks are recreated only when the order changes
                    if (orderChanged || trackClick === emptyMarker) {
                        // Tag 1 marks this callback as the track-number action, and tag 2 at 207
                        // marks the "more" action. Both get the same `order`.
                        trackClick = ItemCallback(1, order)
                        composer.d0(trackClick)
                    }
                    // The cached value is cast to Producer. Whatever was stored in this slot with
                    // `d0` must therefore be an ItemCallback, or the cast throws.
                    val trackAction = trackClick as Producer
                    composer.q(false)
                    // The click action reaches the text through the modifier built by `a_2.e`, not
                    // through a separate click parameter of AppText.
                    AppText.text(trackText, androidx.compose.foundation.a_2.e(7, modifier, null, trackAction, false), primaryColorLong, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064)
                    // The spacer has weight 1.0f and is the only weighted child added to the
                    // footer.
                    SpaceBox.place(composer, SizeModifier.weighted(modifier, 1.0f))
                    composer.U(469356173)
                    // Each cached callback makes its own `composer.i(order)` check, so the two
                    // slots are refreshed on their own.
                    val orderChangedAgain = composer.i(order)
                    var moreClick = composer.L()
                    if (orderChangedAgain || moreClick === emptyMarker) {
                        moreClick = ItemCallback(2, order)
                        composer.d0(moreClick)
                    }
                    val moreAction = moreClick as Producer
                    composer.q(false)
                    // The "more" item gets the cached action built with tag 2.
                    showClickableItem("بیشتر", false, null, 0, 0L, null, moreAction, composer, 6, 62)
                    composer.q(true)
                }
                // Both branches return Unit whether the body was drawn or skipped.
                return Unit
            }
        }
    }
}
