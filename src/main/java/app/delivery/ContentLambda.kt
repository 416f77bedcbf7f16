/*
 * Holds four composable bodies behind one three-argument function, chosen by switchId. Case 0
 * draws the pager, page indicator and a button that advances or does the last-page action; 1 draws
 * an option row; 2 draws an entry's text and two action buttons; any other id draws a clickable,
 * height-limited column hosting a screen's Content. The capture fields change type per case and
 * are cast inside each branch, so callers must pass them in that branch's order, as ArticleScreen
 * does for case 0. Callbacks are kept across compositions and rebuilt only when their inputs
 * change.
 */
package app.delivery

import A.P_2
import D.e_2
import N.W0_2
import N.t_2
import N.v_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.l_2
import Q.p_2
import Q0.r_2
import Sc.i_2
import actions.ActionLambda
import base.ActionButton
import c0.n_2
import callbacks.SimpleLambda
import common.OptionSelector
import components.Gaps
import components.PrimaryButton
import components.SecondaryButton
import events.EventSink
import h0.g_2
import handlers.ItemActionLambda
import indicator.PagerIndicator
import kotlin.jvm.internal.Ref
import model.Option
import pager.PagerLambda
import records.Entry
import screen.Screen
import screen.ScreenContent
import contract.ScreenState
import w.T_2
import w.o_2
import w.s_2
import w.w_2

class ContentLambda(
    @JvmField val capture1: Any,
    @JvmField val capture2: Any,
    @JvmField val capture3: Any,
    @JvmField val switchId: Int
) : (Any?, Any?, Any?) -> Any {
    /**
     * Every branch returns Unit; receiver is read only in case 0 (as w_2) and the last case (as
     * s_2), while cases 1 and 2 ignore it.
     */
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (switchId) {
            0 -> {
                val scope = receiver as w_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                val coroutineScope = capture2 as c5.a_2
                val pagerState = capture1 as P_2
                // dirty starts as changed; when neither bit of 6 is set, 4 or 2 is added depending
                // on composer.g(scope). Example: changed 16 with composer.g false gives 18, so the
                // check below goes on to composer.C().
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal exactly 18 and composer.C()
                // is true; changed 0 yields dirty 2 or 4, never 18, so that call always builds
                // content.
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    // The three boxes are remade on every pass through this block, so
                    // PagerPageLambda always starts from two empty strings and a fresh Hc.f.U()
                    // value.
                    val firstValue = Ref.ObjectRef<String>()
                    firstValue.element = ""
                    val secondValue = Ref.ObjectRef<String>()
                    secondValue.element = ""
                    val thirdValue = Ref.ObjectRef<String>()
                    thirdValue.element = Hc.f.U()
                    // PagerPageLambda case 0 shares these boxes; because ObjectRef is mutable, a
                    // write through one box is seen by every holder of that same box.
                    Hc.d.f(pagerState, null, androidx.compose.foundation.layout.a_2.a(0, 0.0f, 2), null, 0.0f, null, null, false, null, null, Y.f.b(1127108713, PagerPageLambda(firstValue, secondValue, thirdValue, 0), composer), composer, 384)
                    val modifierCompanion = n_2.a
                    // clipped box holding the page indicator
                    val boxModifier = i_2.m(androidx.compose.foundation.layout.a_2.j(modifierCompanion, 16), e_2.a(50))
                    val pages = capture3 as List<String>
                    val measurePolicy = o_2.e(c0.b_2.a, false)
                    // composer.O picks between composer.m(factory) and composer.g0(); then policy,
                    // local map and materialized modifier go through Q.d.T, and the composite key
                    // only when composer.O is true or composer.L() differs from it. The same
                    // sequence repeats in every branch.
                    val compositeKey = composer.P
                    val localMap = composer.n()
                    val materialized = c0.a_2.c(composer, boxModifier)
                    val factory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, measurePolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setCompositeKey = B0.i_2.f
                    if (composer.O || composer.L() != compositeKey) {
                        m2.j_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    Q.d.T(composer, materialized, B0.i_2.c)
                    // The count 3 matches the three pages from ArticleScreen and the index 2
                    // checked below; changing the page count means changing all three places.
                    PagerIndicator.render(3, pagerState, pages, composer, 390)
                    composer.q(true)
                    w.c_2.b(composer, w_2.a(scope))
                    val pageIndex = pagerState.i()
                    val empty = l_2.a
                    // the last page shows the register/login button, the others a next button
                    if (pageIndex == 2) {
                        composer.U(1588537849)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 32)
                        val primaryColor = (composer.l(v_2.a) as t_2).a
                        val baseColor = j0.w_2.c
                        val accentColor = j0.w_2.b
                        composer.U(743989444)
                        var onClick = composer.L()
                        if (onClick === empty) {
                            // Built once with no keys, since SimpleLambda(10) captures nothing
                            // from this scope.
                            onClick = SimpleLambda(10)
                            composer.d0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.q(false)
                        // Here the accent is j0.w_2.b, unlike the else branch where the accent
                        // equals the color scheme's primary.
                        ActionButton.render("ثبت نام | ورود", buttonModifier, null, false, accentColor, baseColor, 0L, primaryColor, onClickAction, composer, 807075894, 156)
                        composer.q(false)
                    } else {
                        composer.U(1588942368)
                        val colorSchemeLocal = v_2.a
                        val primaryColor = (composer.l(colorSchemeLocal) as t_2).a
                        val buttonModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 32)
                        val baseColor = j0.w_2.c
                        // Read from the same color-scheme local as primaryColor, so both colors
                        // match on the non-final pages.
                        val accentColor = (composer.l(colorSchemeLocal) as t_2).a
                        composer.U(744002834)
                        // Eager or, so both composer.i and composer.g run every time; a change in
                        // either the coroutine scope or the pager state rebuilds PagerLambda case
                        // 7 so it holds current captures.
                        val inputsChanged = composer.i(coroutineScope) or composer.g(pagerState)
                        var onClick = composer.L()
                        if (inputsChanged || onClick === empty) {
                            onClick = PagerLambda(coroutineScope, 7, pagerState)
                            composer.d0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.q(false)
                        ActionButton.render("بعدی", buttonModifier, null, false, accentColor, baseColor, 0L, primaryColor, onClickAction, composer, 1572918, 156)
                        composer.q(false)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                // Case 1 skips only when the masked flags equal 16 and composer.C() is true;
                // changed 0 masks to 0 and always builds the row.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val alignment = c0.b_2.k
                    val selector = capture1 as OptionSelector
                    val option = capture2 as Option
                    val onSelect = capture3 as () -> Unit
                    val rowPolicy = T_2.a(w.j_2.a, alignment, composer, 48)
                    val compositeKey = composer.P
                    val localMap = composer.n()
                    val materialized = c0.a_2.c(composer, n_2.a)
                    val factory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, rowPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setCompositeKey = B0.i_2.f
                    if (composer.O || composer.L() != compositeKey) {
                        m2.j_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    Q.d.T(composer, materialized, B0.i_2.c)
                    // Row content in order: 16 gap, the selection control, 16 gap, the option
                    // title, 16 gap.
                    Gaps.horizontal(16, composer, 6, 0)
                    // Selection compares by identity (===), so an equal but distinct Option
                    // instance shows unselected; onSelect is passed straight through, not
                    // remembered here.
                    W0_2.a(selector.store().selectedOption.value === option, onSelect, null, false, null, composer, 0, 60)
                    Gaps.horizontal(16, composer, 6, 0)
                    w1_2.b(option.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    Gaps.horizontal(16, composer, 6, 0)
                    composer.q(true)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                // entry is cast before the skip check, so a wrong capture type fails even when the
                // body is skipped.
                val entry = capture2 as Entry
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val title = capture1 as String
                    val typographyLocal = y1_2.a
                    w1_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.l(typographyLocal) as x1_2).h, composer, 0, 0, 65534)
                    val range = r_2.k(entry.start, " - ", entry.end)
                    val textStyle = (composer.l(typographyLocal) as x1_2).h
                    val colorSchemeLocal = v_2.a
                    w1_2.b(range, null, (composer.l(colorSchemeLocal) as t_2).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530)
                    val modifierCompanion = n_2.a
                    w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 10))
                    val description = entry.description
                    // A null description becomes an empty string, so the text call still runs.
                    val descriptionText = description ?: ""
                    w1_2.b(descriptionText, null, (composer.l(colorSchemeLocal) as t_2).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                    val rowModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                    val arrangement = w.j_2.b
                    val entryTitle = capture1 as String
                    val events = capture3 as EventSink
                    val rowPolicy = T_2.a(arrangement, c0.b_2.j, composer, 6)
                    val compositeKey = composer.P
                    val localMap = composer.n()
                    val materialized = c0.a_2.c(composer, rowModifier)
                    val factory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, rowPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setCompositeKey = B0.i_2.f
                    if (composer.O || composer.L() != compositeKey) {
                        m2.j_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    Q.d.T(composer, materialized, B0.i_2.c)
                    composer.U(1061820559)
                    val entryChanged = composer.g(entry)
                    var onSecondary = composer.L()
                    val empty = l_2.a
                    // ActionLambda case 10 is rebuilt whenever entry changes, or on the first pass
                    // when the slot holds the l_2.a sentinel.
                    if (entryChanged || onSecondary === empty) {
                        onSecondary = ActionLambda(10, entry)
                        composer.d0(onSecondary)
                    }
                    val onSecondaryAction = onSecondary as () -> Unit
                    composer.q(false)
                    SecondaryButton.render(null, onSecondaryAction, composer, 0, 1)
                    composer.U(1061824319)
                    // All three checks run (eager or); a change in title, events or entry rebuilds
                    // ItemActionLambda case 8 so it captures current values.
                    val inputsChanged = composer.g(entryTitle) or composer.i(events) or composer.g(entry)
                    var onPrimary = composer.L()
                    if (inputsChanged || onPrimary === empty) {
                        onPrimary = ItemActionLambda(entryTitle, events, entry, 8)
                        composer.d0(onPrimary)
                    }
                    val onPrimaryAction = onPrimary as () -> Unit
                    composer.q(false)
                    PrimaryButton.render(false, null, onPrimaryAction, composer, 0, 3)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                // Any switchId other than 0, 1 or 2 lands here, with receiver cast to s_2, whose a
                // and b are read below as density and constraints.
                val scope = receiver as s_2
                val composer = composerArg as p_2
                val changed = (changedArg as Number).toInt()
                val focusManager = capture1 as g_2
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.g(scope)) 4 else 2)
                }
                // Same dirty and skip rule as case 0: skipped only when masked flags equal 18 and
                // composer.C() is true.
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    composer.U(-2120215133)
                    val remembered = composer.L()
                    val empty = l_2.a
                    // The stored slot is reused unless it is the sentinel, in which case
                    // m2.j_2.q(composer) supplies the interaction source.
                    val interactionSource = (if (remembered === empty) m2.j_2.q(composer) else remembered) as v.i_2
                    composer.q(false)
                    composer.U(-2120211667)
                    val focusManagerChanged = composer.i(focusManager)
                    var onClick = composer.L()
                    // Rebuilt when composer.i reports a change in focusManager, so ActionLambda
                    // case 14 acts on the current one.
                    if (focusManagerChanged || onClick === empty) {
                        onClick = ActionLambda(14, focusManager)
                        composer.d0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.q(false)
                    // The clickable modifier comes first, then c_2.b is chained onto it, and the
                    // height limit below wraps both.
                    val clickableModifier = androidx.compose.foundation.a_2.d(n_2.a, interactionSource, null, false, null, onClickAction, 28)
                        .d(androidx.compose.foundation.layout.c_2.b)
                    val density = scope.a
                    val constraints = scope.b
                    // bounded height becomes the column's size limit, otherwise unbounded
                    val sizedModifier = androidx.compose.foundation.layout.c_2.d(clickableModifier,
                        if (W0.a_2.c(constraints)) density.G(W0.a_2.g(constraints)) else Float.POSITIVE_INFINITY)
                    // Assigning a Screen to a ScreenContent variable requires Screen to implement
                    // ScreenContent; the cast fails if capture2 is not a Screen.
                    val screen: ScreenContent = capture2 as Screen
                    val state = capture3 as ScreenState
                    val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                    val compositeKey = composer.P
                    val localMap = composer.n()
                    val materialized = c0.a_2.c(composer, sizedModifier)
                    val factory = B0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.g0()
                    }
                    Q.d.T(composer, columnPolicy, B0.i_2.e)
                    Q.d.T(composer, localMap, B0.i_2.d)
                    val setCompositeKey = B0.i_2.f
                    if (composer.O || composer.L() != compositeKey) {
                        m2.j_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    Q.d.T(composer, materialized, B0.i_2.c)
                    // Dispatches to the captured screen's own Content override, drawing it inside
                    // this column with the captured state.
                    screen.Content(state, composer)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
