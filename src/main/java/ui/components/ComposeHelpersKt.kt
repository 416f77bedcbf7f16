/*
 * Compose UI helpers, each following one pattern: change flags for each argument are packed into
 * dirty masks, the body is bypassed when those masks show no change and composer.C() is true, and
 * the d field of the non-null value from composer.u() then receives an object holding the
 * arguments. lazyList builds and caches an item provider, semantics state, coroutine scope,
 * measure policy and a scroll-related value, and hands them to lazyLayout. packagingOption,
 * actionButton and iconTextButton emit rows and buttons. show emits a pin-like marker. Where a
 * defaults bit is set, the argument is replaced before the object given to scope.d is built, so
 * that object holds the replaced values. The file ends with non-UI utilities: clamp, three
 * throwing helpers, a char copy and a mask-driven call to producer.
 */
package ui.components

import A.j_2
import A.k_2
import C0.A0_2
import E.s_2
import K0.I_2
import N.V_2
import N.W0_2
import N.f0_2
import N.g1_2
import N.h1_2
import N.t_2
import N.v_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.J0_2
import Q.W_2
import Q.h0_2
import Q.l_2
import Q.m0_2
import Q.p_2
import Q.w_2
import Y.f
import app.resources.Drawables
import app.sheet.ActionButtonContent
import app.ui.buttons.ActionButtonRestart
import app.ui.buttons.EnabledClickAction
import app.ui.buttons.IconTextButtonRestart
import app.ui.error.ErrorScreenMessageModel
import app.ui.handlers.PackagingOptionHandler
import app.ui.lambdas.RestartLambda
import app.ui.packaging.PackagingOptionClick
import app.ui.packaging.PackagingState
import app.ui.rows.PackagingRowRestart
import toast.ToastMessage
import c0.g_2
import c0.n_2
import c0.q_2
import j0.E_2
import o5.i_2
import qb.e_2
import t.P_2
import t.S_2
import w.N_2
import w.O_2
import w.T_2
import w.U_2
import w.h
import w.o_2
import wb.m_2
import z.B_2
import z.K
import z.M_2

/**
 * Wraps a layout call built from prefetchState, modifier, measurePolicy and the result of
 * Q.d.P(itemProvider) in f.b with key -1488997347, then passes it to i_2.b. Each argument adds 4
 * to its slot of the mask when the composer reports it changed. Otherwise it adds 2, 16, 128 or
 * 1024.
 */
fun lazyLayout(
    itemProvider: qb.a_2,
    modifier: q_2,
    prefetchState: K,
    measurePolicy: e_2,
    composer: p_2,
    changed: Int
) {
    composer.V(2002163445)
    // Worked example: if all four checks report no change, the bits are 2|16|128|1024 = 1170, and
    // masked with 0x493 they stay 1170, so the body may be bypassed. If itemProvider reports a
    // change, 4 replaces 2, giving 1172, which masks to 1168, so the else branch runs.
    if ((((if (composer.i(itemProvider)) 4 else 2) or changed or (if (composer.g(modifier)) 32 else 16) or
            (if (composer.g(prefetchState)) 256 else 128) or (if (composer.i(measurePolicy)) 2048 else 1024)) and 0x493)
            == 1170 && composer.C()
    ) {
        composer.P()
    } else {
        val currentProvider: W_2 = Q.d.P(itemProvider, composer)
        i_2.b(
            f.b(
                -1488997347,
                androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentProvider),
                composer
            ),
            composer,
            6
        )
    }
    // B_2 receives the caller's original changed value, not the mask computed above.
    val scope: m0_2? = composer.u()
    if (scope != null) {
        scope.d = B_2(itemProvider, modifier, prefetchState, measurePolicy, changed)
    }
}

/**
 * Parameters occupy 3-bit slots. In changed, slot n sits at bit 3n+1. In changed1, slots restart
 * at bit 1 for verticalAlignment, horizontalArrangement and content. A slot that already holds
 * bits in changed is kept as is and is not tested again. Otherwise it gets 4<<3n when the argument
 * reports a change and 2<<3n when it does not.
 */
fun lazyList(
    modifier: q_2,
    state: x.p_2,
    contentPadding: N_2,
    isVertical: Boolean,
    flingBehavior: P_2,
    scrollEnabled: Boolean,
    horizontalAlignment: c0.c_2?,
    verticalArrangement: h?,
    verticalAlignment: c0.h?,
    horizontalArrangement: w.f?,
    content: qb.c_2,
    composer: p_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    composer.V(620764179)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // This slot always tests the constant false rather than a parameter, and that same
        // constant is passed to composer.h again in layoutChanged.
        dirty = dirty or (if (composer.h(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(isVertical)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(flingBehavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(scrollEnabled)) 1048576 else 524288)
    }
    // Bits 22–23 are always set, and no argument is tested for them.
    var dirtyAll = dirty or 0xc00000
    // Defaults bits map 0x100 to horizontalAlignment, 0x200 to verticalArrangement, 0x400 to
    // verticalAlignment and 0x800 to horizontalArrangement. A set bit fills that argument's whole
    // slot, with no composer test. In the running branch, the argument is later replaced by null.
    val alignmentDefault = defaults and 0x100
    if (alignmentDefault != 0) {
        dirtyAll = dirty or 0x6c00000
    } else if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.g(horizontalAlignment)) 67108864 else 33554432)
    }
    val arrangementDefault = defaults and 0x200
    var arrangement: h?
    if (arrangementDefault != 0) {
        dirtyAll = dirtyAll or 0x30000000
        arrangement = verticalArrangement
    } else {
        arrangement = verticalArrangement
        if ((changed and 0x30000000) == 0) {
            dirtyAll = dirtyAll or (if (composer.g(verticalArrangement)) 536870912 else 268435456)
        }
    }
    val verticalAlignmentDefault = defaults and 0x400
    var dirty1: Int
    if (verticalAlignmentDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.g(verticalAlignment)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    val horizontalArrangementDefault = defaults and 0x800
    if (horizontalArrangementDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.g(horizontalArrangement)) 32 else 16)
    }
    val dirtyContent = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.i(content)) 256 else 128) else dirty1
    val resolvedAlignment: c0.c_2?
    val resolvedVerticalAlignment: c0.h?
    val resolvedHorizontalArrangement: w.f?
    if ((dirtyAll and 0x12492493) == 306783378 && (dirtyContent and 0x93) == 146 && composer.C()) {
        // In the bypassed branch, the caller's values are kept as they are, so defaulted slots are
        // not turned into null before they reach x.f.
        composer.P()
        resolvedAlignment = horizontalAlignment
        resolvedVerticalAlignment = verticalAlignment
        resolvedHorizontalArrangement = horizontalArrangement
    } else {
        val alignment: c0.c_2? = if (alignmentDefault != 0) null else horizontalAlignment
        if (arrangementDefault != 0) {
            arrangement = null
        }
        resolvedVerticalAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
        resolvedHorizontalArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
        // Moves the state slot from bits 4–5 down to bits 1–2. An "unchanged" 16 becomes 2, and a
        // "changed" 32 becomes 4.
        val stateBits = (dirtyAll shr 3) and 0xe
        val providerBits = stateBits or ((dirtyContent shr 3) and 0x70)
        val latestContent: W_2 = Q.d.P(content, composer)
        // Worked example on the state slot. A value of 4 gives (4&6)==4, so the provider is
        // rebuilt. A value of 2 gives 2 xor 6 = 4, which is not >4, and 2≠4, so it is kept. A
        // value of 0 gives 0 xor 6 = 6 > 4, so composer.g(state) decides. Content is not tested
        // here; it reaches the provider only through latestContent captured in contentState.
        val providerChanged = (((providerBits and 0xe) xor 6) > 4 && composer.g(state)) || (providerBits and 6) == 4
        var cachedProvider: Any? = composer.L()
        val empty: Q.P_2 = l_2.a
        // A new value is built and passed to composer.d0 only when a key changed or composer.L()
        // returns the l_2.a sentinel. Otherwise the value returned by L is reused. The L/d0 pairs
        // below follow the same order on every run, so reordering them would hand one cached value
        // to the wrong cast.
        if (providerChanged || cachedProvider == empty) {
            val intervals = x.a_2()
            intervals.a = Q.d.K(Int.MAX_VALUE)
            intervals.b = Q.d.K(Int.MAX_VALUE)
            val stateClass: Class<J0_2> = J0_2::class.java
            val structural: Q.P_2 = Q.P_2.d
            val contentState: Q.B_2 = Q.d.B(structural, s_2(latestContent, 3))
            val providerState: Q.B_2 = Q.d.B(structural, k_2(contentState, state, intervals, 10))
            cachedProvider = j_2(0, 3, stateClass, providerState, "value", "getValue()Ljava/lang/Object;")
            composer.d0(cachedProvider)
        }
        val itemProvider = cachedProvider as m_2
        // Adds the isVertical slot (bits 13–14, values 8192 or 16384) shifted down by 9, which
        // gives 16 or 32 inside 0x70, so semantics depend on state and isVertical.
        val semanticsBits = stateBits or ((dirtyAll shr 9) and 0x70)
        val semanticsStateChanged =
            (((semanticsBits and 0xe) xor 6) > 4 && composer.g(state)) || (semanticsBits and 6) == 4
        // These use Kotlin's Boolean or, which evaluates both sides, so every composer.g or
        // composer.h call on the right runs even when an earlier comparison is already true.
        // Switching to || would skip those calls.
        val semanticsChanged = ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.h(isVertical)) ||
                (semanticsBits and 0x30) == 32) or semanticsStateChanged
        var cachedSemantics: Any? = composer.L()
        if (semanticsChanged || cachedSemantics == empty) {
            cachedSemantics = A.m_2(state, isVertical, 1)
            composer.d0(cachedSemantics)
        }
        val semanticState = cachedSemantics as M_2
        // The scope holder has no change key, so it is created only when L returns the sentinel,
        // and then reused as long as L returns the stored w_2.
        var cachedScope: Any? = composer.L()
        if (cachedScope == empty) {
            val scope: c5.a_2 = Q.d.x(composer)
            val holder = w_2(scope)
            composer.d0(holder)
            cachedScope = holder
        }
        val coroutineScope: c5.a_2 = (cachedScope as w_2).a
        val graphicsContext = composer.l(A0_2.e) as E_2
        val negatedLocalFlag = !(composer.l(A0_2.t) as Boolean)
        val shifted = dirtyAll shr 6
        val contentShifted = dirtyContent shl 21
        val arrangementBits = dirtyAll and 0x1c00
        // Regroups the slots so the measure policy's tests can read them at fixed offsets. State,
        // contentPadding, the constant false and isVertical stay at bits 4–15. horizontalAlignment
        // moves down 6 bits into 0x380000. verticalAlignment and horizontalArrangement move up 21
        // bits from the changed1 mask. verticalArrangement stays in 0x70000000.
        val measureBits = (dirtyAll and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or
                (contentShifted and 0x1c00000) or (contentShifted and 0xe000000) or (dirtyAll and 0x70000000)
        val layoutChanged =
            ((((measureBits and 0x70) xor 0x30) > 32 && composer.g(state)) || (measureBits and 0x30) == 32) or
                    ((((measureBits and 0x380) xor 0x180) > 256 && composer.g(contentPadding)) ||
                            (measureBits and 0x180) == 256) or
                    ((((measureBits and 0x1c00) xor 0xc00) > 2048 && composer.h(false)) ||
                            (measureBits and 0xc00) == 2048) or
                    ((((0xe000 and measureBits) xor 0x6000) > 16384 && composer.h(isVertical)) ||
                            (measureBits and 0x6000) == 16384)
        // Worked example: horizontalAlignment reported as changed sets 67108864 (0x4000000), which
        // shifts right by 6 to 0x100000 = 1048576. That matches (measureBits & 0x180000) ==
        // 1048576, so x.h builds a new policy.
        val measureChanged = ((((measureBits and 0x380000) xor 0x180000) > 1048576 && composer.g(alignment)) ||
                (measureBits and 0x180000) == 1048576) or layoutChanged or
                ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.g(resolvedVerticalAlignment)) ||
                        (measureBits and 0xc00000) == 8388608) or
                ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 &&
                        composer.g(resolvedHorizontalArrangement)) || (measureBits and 0x6000000) == 67108864) or
                ((((measureBits and 0x70000000) xor 0x30000000) > 536870912 && composer.g(arrangement)) ||
                        (measureBits and 0x30000000) == 536870912) or
                // graphicsContext and negatedLocalFlag have no slot, so they are passed to
                // composer.g and composer.h on every run that reaches here.
                composer.g(graphicsContext) or composer.h(negatedLocalFlag)
        var cachedMeasurePolicy: Any? = composer.L()
        // Both branches assign resolvedAlignment, because the code after the if/else reads it on
        // every path.
        if (!measureChanged && cachedMeasurePolicy != empty) {
            resolvedAlignment = alignment
        } else {
            cachedMeasurePolicy = x.h(
                state,
                isVertical,
                contentPadding,
                itemProvider,
                arrangement,
                resolvedHorizontalArrangement,
                negatedLocalFlag,
                coroutineScope,
                graphicsContext,
                alignment,
                resolvedVerticalAlignment
            )
            resolvedAlignment = alignment
            composer.d0(cachedMeasurePolicy)
        }
        val measurePolicy = cachedMeasurePolicy as e_2
        val orientation = if (isVertical) S_2.Vertical else S_2.Horizontal
        val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.d(state.l).d(state.m),
            itemProvider,
            semanticState,
            orientation,
            scrollEnabled
        )
        // Uses the same state-slot test as providerChanged, so the x.b_2 value is rebuilt when the
        // state slot reports a change or when L returns the sentinel.
        val scrollBits = stateBits or ((dirtyAll shr 18) and 0x70)
        val scrollChanged = ((((scrollBits and 0xe) xor 6) > 4 && composer.g(state)) || (scrollBits and 6) == 4) or
                (((scrollBits and 0x70) xor 0x30) > 32 && composer.e(0))
        var cachedScroll: Any? = composer.L()
        if (scrollChanged || cachedScroll == empty) {
            cachedScroll = x.b_2(state)
            composer.d0(cachedScroll)
        }
        // The final 0 makes every slot of lazyLayout's changed mask empty, so lazyLayout adds a
        // composer test result to every slot.
        lazyLayout(
            itemProvider,
            n5.f.k(
                mb.e_2.i(
                    layoutModifier,
                    cachedScroll as x.b_2,
                    state.o,
                    composer.l(A0_2.l) as W0.k_2,
                    orientation,
                    scrollEnabled,
                    composer,
                    (dirtyAll and 0x380000) or (0x200 or arrangementBits)
                ).d(state.n.i),
                state,
                orientation,
                scrollEnabled,
                flingBehavior,
                state.g,
                null,
                composer,
                64
            ),
            state.p,
            measurePolicy,
            composer,
            0
        )
    }
    // The d field receives x.f with the resolved alignment and arrangement values, alongside the
    // caller's original changed, changed1 and defaults.
    val scope: m0_2? = composer.u()
    if (scope != null) {
        scope.d = x.f(
            modifier,
            state,
            contentPadding,
            isVertical,
            flingBehavior,
            scrollEnabled,
            resolvedAlignment,
            arrangement,
            resolvedVerticalAlignment,
            resolvedHorizontalArrangement,
            content,
            changed,
            changed1,
            defaults
        )
    }
}

/**
 * Emits one part of a packaging choice, selected by option. Option 0 emits a label followed by
 * "*". Option 1 emits a W0_2 control that is selected when state.needsPackaging is true. Option 2
 * emits one that is selected when it is false. Any other option emits an empty group.
 */
fun packagingOption(
    handler: PackagingOptionHandler,
    option: Int,
    state: PackagingState,
    composer: p_2,
    changed: Int
) {
    composer.V(708195221)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.i(handler)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.e(option)) 32 else 16)
    }
    val dirtyState = if ((changed and 0x180) == 0) dirty or (if (composer.i(state)) 256 else 128) else dirty
    // 0x93 covers bit 0 and the three argument slots. 146 (0x92) means handler, option and state
    // all carry the "unchanged" flags 2, 16 and 128.
    if ((dirtyState and 0x93) == 146 && composer.C()) {
        composer.P()
    } else if (option != 0) {
        val empty: Q.P_2 = l_2.a
        if (option != 1) {
            if (option != 2) {
                // The fallback for option values other than 0, 1 and 2 opens and closes a group
                // under its own key and emits nothing.
                composer.U(1932455088)
                composer.q(false)
            } else {
                composer.U(1932261679)
                // The option 2 control is selected exactly when option 1's is not, because it
                // reads the negation of needsPackaging.
                val selected = !state.needsPackaging
                composer.U(1309258648)
                val handlerChanged = composer.i(handler)
                var cachedClick: Any? = composer.L()
                // The click object is rebuilt only when composer.i(handler) is true or L returns
                // the sentinel. PackagingOptionClick receives the constant 2 here and 1 in the
                // option 1 branch.
                if (handlerChanged || cachedClick == empty) {
                    cachedClick = PackagingOptionClick(handler, 2)
                    composer.d0(cachedClick)
                }
                val onClick = cachedClick as qb.a_2
                composer.q(false)
                // The trailing 0 and 60 are passed unchanged to W0_2.a, with nulls and false in
                // the three positions between onClick and the composer.
                W0_2.a(selected, onClick, null, false, null, composer, 0, 60)
                w1_2.b(
                    "\u0646\u062f\u0627\u0631\u062f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 131070
                )
                composer.q(false)
            }
        } else {
            composer.U(1932058226)
            val selected = state.needsPackaging
            composer.U(1309252055)
            val handlerChanged = composer.i(handler)
            var cachedClick: Any? = composer.L()
            if (handlerChanged || cachedClick == empty) {
                cachedClick = PackagingOptionClick(handler, 1)
                composer.d0(cachedClick)
            }
            val onClick = cachedClick as qb.a_2
            composer.q(false)
            W0_2.a(selected, onClick, null, false, null, composer, 0, 60)
            w1_2.b(
                "\u062f\u0627\u0631\u062f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070
            )
            composer.q(false)
        }
    } else {
        // Option 0 emits two texts inside a group keyed 1931929824. The second is "*", coloured by
        // the w field of the t_2 value read through composer.l(v_2.a).
        composer.U(1931929824)
        w1_2.b(
            "\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc", null,
            0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
        )
        w1_2.b(
            "*", null, (composer.l(v_2.a) as t_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
            131066
        )
        composer.q(false)
    }
    val scope: m0_2? = composer.u()
    if (scope != null) {
        // PackagingRowRestart receives the original changed value and the constant 0.
        scope.d = PackagingRowRestart(handler, option, state, changed, 0)
    }
}

/**
 * Renders a button through f0_2.a, with content supplied by ActionButtonContent. Defaults bits map
 * 2 to modifier, 4 to icon, 0x10 to enabled, 0x20 to iconTint, 0x40 to backgroundColor, 0x80 to
 * textColor and 0x100 to borderColor. Bit 0x8 has no argument, and its slot is always set through
 * 0xc00.
 */
fun actionButton(
    title: String,
    modifier: q_2?,
    icon: o0.b_2?,
    enabled: Boolean,
    iconTint: Long,
    backgroundColor: Long,
    textColor: Long,
    borderColor: Long,
    onClick: qb.a_2,
    composer: p_2,
    changed: Int,
    defaults: Int
) {
    composer.V(-753834447)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.g(title)) 4 else 2)
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(modifier)) 32 else 16)
    }
    val iconDefault = defaults and 4
    var iconValue = icon
    val dirtyIcon = if (iconDefault != 0) {
        dirty or 0x180
    } else {
        dirty or (if (composer.i(icon)) 256 else 128)
    }
    // The slot at bits 10–11 is always filled, because no parameter is tested for it.
    val dirtyShape = dirtyIcon or 0xc00
    val enabledDefault = defaults and 0x10
    var dirtyAll = if (enabledDefault != 0) {
        dirtyIcon or 0x6c00
    } else {
        dirtyShape or (if (composer.h(enabled)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirtyAll = dirtyAll or (if ((defaults and 0x20) == 0 && composer.f(iconTint)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirtyAll = dirtyAll or (if ((defaults and 0x40) == 0 && composer.f(backgroundColor)) 1048576 else 524288)
    }
    // Unlike its neighbours, this slot is computed without checking changed first, so it is ORed
    // in on every call.
    dirtyAll = dirtyAll or (if ((defaults and 0x80) == 0 && composer.f(textColor)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or (if ((defaults and 0x100) == 0 && composer.f(borderColor)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.i(onClick)) 536870912 else 268435456)
    }
    var enabledValue = enabled
    var iconTintValue = iconTint
    var backgroundColorValue = backgroundColor
    var textColorValue = textColor
    var borderColorValue = borderColor
    // 306783378 under the mask 0x12492493 requires every slot to carry only its "unchanged" flag,
    // with bit 0 clear.
    if ((0x12492493 and dirtyAll) == 306783378 && composer.C()) {
        composer.P()
    } else {
        composer.R()
        // When bit 0 of changed is set and composer.A() is false, the caller's values are kept.
        // Only the slots of the defaulted colours are cleared, so those arguments are not passed
        // on as reported-unchanged.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.P()
            if ((defaults and 0x20) != 0) {
                dirtyAll = dirtyAll and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirtyAll = dirtyAll and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirtyAll = dirtyAll and 0x1c00000.inv()
            }
            dirtyAll = if ((defaults and 0x100) != 0) dirtyAll and 0xe000000.inv() else dirtyAll
        } else {
            // Default replacements: modifier becomes n_2.a, icon becomes null and enabled becomes
            // true. iconTint, textColor and borderColor take the a field of the t_2 value from
            // composer.l(v_2.a). backgroundColor takes its p field. For example, defaults = 0x40
            // changes only backgroundColor and clears bits 0x380000.
            modifierValue = if (modifierDefault != 0) n_2.a else modifierValue
            iconValue = if (iconDefault != 0) null else iconValue
            enabledValue = if (enabledDefault != 0) true else enabledValue
            if ((defaults and 0x20) != 0) {
                iconTintValue = (composer.l(v_2.a) as t_2).a
                dirtyAll = dirtyAll and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                backgroundColorValue = (composer.l(v_2.a) as t_2).p
                dirtyAll = dirtyAll and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                textColorValue = (composer.l(v_2.a) as t_2).a
                dirtyAll = dirtyAll and 0x1c00000.inv()
            }
            if ((defaults and 0x100) != 0) {
                borderColorValue = (composer.l(v_2.a) as t_2).a
                dirtyAll = dirtyAll and 0xe000000.inv()
            }
        }
        composer.r()
        // backgroundColorValue is passed as both the first and the third colour, with the t_2
        // field a in between.
        val colors: N.h = N.i_2.a(backgroundColorValue, (composer.l(v_2.a) as t_2).a, backgroundColorValue, composer, 8)
        val padding: O_2 = androidx.compose.foundation.layout.a_2.a(0.0f, 8f, 1)
        // The border fades when the button is disabled.
        val border: r.n_2 = mb.a_2.a(j0.w_2.b(borderColorValue, if (enabledValue) 1.0f else 0.5f), 1f)
        // The packed flags move the enabled slot down by 6 into 0x380 and the onClick slot down by
        // 27 into 0xe, then OR in the constant 0x30c00000.
        f0_2.a(
            onClick,
            androidx.compose.foundation.layout.c_2.b(modifierValue, 1.0f),
            enabledValue,
            D.e_2.d(10f),
            colors,
            null,
            border,
            padding,
            null,
            f.b(
                -1655811551,
                ActionButtonContent(iconValue, enabledValue, iconTintValue, title, textColorValue),
                composer
            ),
            composer,
            ((dirtyAll shr 6) and 0x380) or (((dirtyAll shr 27) and 0xe) or 0x30c00000),
            288
        )
    }
    val scope: m0_2? = composer.u()
    if (scope != null) {
        // The object receives the resolved values, for example n_2.a instead of a defaulted null
        // modifier, together with the original changed and defaults.
        scope.d = ActionButtonRestart(
            title,
            modifierValue,
            iconValue,
            enabledValue,
            iconTintValue,
            backgroundColorValue,
            textColorValue,
            borderColorValue,
            onClick,
            changed,
            defaults
        )
    }
}

/**
 * Draws a marker with nested layout nodes: an outer column holds a circular node filled with
 * j0.w_2.b that contains the Drawables.locationMarker icon, and after it, a thin rounded stem. The
 * body is bypassed only when kakuaId is 0 and composer.C() is true.
 */
fun show(kakuaId: Int, composer: p_2) {
    composer.V(605143585)
    if (kakuaId == 0 && composer.C()) {
        composer.P()
    } else {
        val pinSize = 24f
        val base = n_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.d(
            androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.c_2.m(base, pinSize),
                0.0f,
                -20f,
                1
            ),
            40f
        )
        val centered: g_2 = c0.b_2.n
        val columnPolicy: w.v_2 = w.t_2.a(w.j_2.c, centered, composer, 48)
        val columnHash = composer.P
        val columnLocals: h0_2 = composer.n()
        val columnContent = c0.a_2.c(composer, columnModifier)
        val nodeFactory: B0.n_2 = B0.i_2.b
        // Each node follows the same order: X(), then m(nodeFactory) when composer.O is true,
        // otherwise g0(). Next come the policy, the locals and, when needed, the hash, then the
        // modifier. Moving a setter or a q(true) changes which node it applies to.
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        val setPolicy: B0.h = B0.i_2.e
        Q.d.T(composer, columnPolicy, setPolicy)
        val setLocals: B0.h = B0.i_2.d
        Q.d.T(composer, columnLocals, setLocals)
        val setHash: B0.h = B0.i_2.f
        // The hash setter runs only when composer.O is true or the stored value differs from
        // columnHash, so an unchanged hash is not set twice.
        if (composer.O || composer.L() != columnHash) {
            m2.j_2.s(columnHash, composer, columnHash, setHash)
        }
        val setModifier: B0.h = B0.i_2.c
        Q.d.T(composer, columnContent, setModifier)
        // The circle modifier clips with D.e_2.a(50) and fills with pinColor on rectangle. The
        // icon inside uses the same clip at 18f, on a j0.w_2.c background.
        val circle = Sc.i_2.m(androidx.compose.foundation.layout.c_2.i(base, pinSize), D.e_2.a(50))
        val pinColor = j0.w_2.b
        val rectangle: W3.e_2 = j0.P_2.a
        val circleModifier = androidx.compose.foundation.a_2.b(circle, pinColor, rectangle)
        val innerPolicy: w.v_2 = w.t_2.a(w.j_2.e, centered, composer, 54)
        val innerHash = composer.P
        val innerLocals: h0_2 = composer.n()
        val innerContent = c0.a_2.c(composer, circleModifier)
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, innerPolicy, setPolicy)
        Q.d.T(composer, innerLocals, setLocals)
        if (composer.O || composer.L() != innerHash) {
            m2.j_2.s(innerHash, composer, innerHash, setHash)
        }
        Q.d.T(composer, innerContent, setModifier)
        V_2.a(
            ic.m_2.a(Drawables.locationMarker.getValue() as ic.e_2, composer, 0),
            null,
            androidx.compose.foundation.a_2.b(
                Sc.i_2.m(androidx.compose.foundation.layout.c_2.i(base, 18f), D.e_2.a(50)),
                j0.w_2.c,
                rectangle
            ),
            pinColor,
            composer,
            3120,
            0
        )
        // Closes the circle node before the stem is emitted, so the stem becomes the circle's
        // sibling inside the column rather than its child.
        composer.q(true)
        // Stem under the circle.
        o_2.a(
            androidx.compose.foundation.a_2.b(
                Sc.i_2.m(
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.m(base, 3f), 16f),
                    D.e_2.c(3f)
                ),
                pinColor,
                rectangle
            ),
            composer,
            0
        )
        composer.q(true)
    }
    val scope: m0_2? = composer.u()
    if (scope != null) {
        // The object stores kakuaId together with the constant 24.
        scope.d = RestartLambda(kakuaId, 24)
    }
}

/**
 * Renders a clickable row with an optional icon, an 8f spacer and a single text. Defaults bits map
 * 2 to enabled (→ true), 4 to modifier (→ n_2.a), 8 to horizontalPadding (→ 16), 0x10 to color (→
 * the a field of the t_2 value) and 0x20 to icon (→ null).
 */
fun iconTextButton(
    text: String,
    enabled: Boolean,
    modifier: q_2?,
    horizontalPadding: Int,
    color: Long,
    icon: ic.e_2?,
    clickable: qb.a_2,
    composer: p_2,
    changed: Int,
    defaults: Int
) {
    composer.V(-1827585823)
    val dirty = if ((changed and 6) == 0) {
        (if (composer.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    val enabledDefault = defaults and 2
    var dirtyArgs = if (enabledDefault != 0) {
        dirty or 0x30
    } else {
        dirty or (if (composer.h(enabled)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirtyArgs = dirtyArgs or 0x180
    } else if ((changed and 0x180) == 0) {
        dirtyArgs = dirtyArgs or (if (composer.g(modifier)) 256 else 128)
    }
    val paddingDefault = defaults and 8
    if (paddingDefault != 0) {
        dirtyArgs = dirtyArgs or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirtyArgs = dirtyArgs or (if (composer.e(horizontalPadding)) 2048 else 1024)
    }
    // The colour slot is computed without checking changed, and it reads as unchanged (8192)
    // whenever defaults bit 0x10 is set.
    val colorBits = if ((defaults and 0x10) == 0 && composer.f(color)) 16384 else 8192
    val dirtyColor = dirtyArgs or colorBits
    val iconDefault = defaults and 0x20
    var iconValue = icon
    var dirtyAll = if (iconDefault != 0) {
        dirtyColor or 0x30000
    } else {
        dirtyColor or (if (composer.g(icon)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirtyAll = dirtyAll or (if (composer.i(clickable)) 1048576 else 524288)
    }
    var enabledValue = enabled
    var paddingValue = horizontalPadding
    var colorValue = color
    // 0x92493 covers bit 0 and seven slots. 599186 (0x92492) means text, enabled, modifier,
    // padding, color, icon and clickable all report no change.
    if ((dirtyAll and 0x92493) == 599186 && composer.C()) {
        composer.P()
    } else {
        composer.R()
        val base = n_2.a
        // Keeping the caller's values here mirrors actionButton. Only the colour slot is cleared
        // when colour is defaulted.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.P()
            if ((defaults and 0x10) != 0) {
                dirtyAll = dirtyAll and 0xe000.inv()
            }
        } else {
            if (enabledDefault != 0) {
                enabledValue = true
            }
            if (modifierDefault != 0) {
                modifierValue = base
            }
            if (paddingDefault != 0) {
                paddingValue = 16
            }
            if ((defaults and 0x10) != 0) {
                colorValue = (composer.l(v_2.a) as t_2).a
                dirtyAll = dirtyAll and 0xe000.inv()
            }
            if (iconDefault != 0) {
                iconValue = null
            }
        }
        composer.r()
        val shapedModifier = Sc.i_2.m(Sc.i_2.n(modifierValue), (composer.l(h1_2.a) as g1_2).c)
        composer.U(900309157)
        val cachedSource: Any? = composer.L()
        val empty: Q.P_2 = l_2.a
        // The interaction source is created by m2.j_2.q only when L returns the sentinel, and it
        // is not passed to d0 here.
        val interactionSource = (if (cachedSource == empty) m2.j_2.q(composer) else cachedSource) as v.i_2
        composer.q(false)
        composer.U(900311789)
        // Worked example: the enabled slot equal to 32 (changed) or the clickable slot equal to
        // 1048576 (changed) rebuilds EnabledClickAction. An uncertain slot of 0 does not rebuild
        // it, because there is no composer test on this line.
        val clickChanged = ((dirtyAll and 0x70) == 32) or ((0x380000 and dirtyAll) == 1048576)
        var cachedClick: Any? = composer.L()
        if (clickChanged || cachedClick == empty) {
            cachedClick = EnabledClickAction(enabledValue, clickable)
            composer.d0(cachedClick)
        }
        val onClick = cachedClick as qb.a_2
        composer.q(false)
        // The clickable wrapper is applied before the horizontal padding, with paddingValue
        // converted to Float. For example, the default 16 becomes 16f.
        val rowModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.d(shapedModifier, interactionSource, null, false, null, onClick, 28),
            paddingValue.toFloat(),
            0.0f,
            2
        )
        val centerVertically: c0.h = c0.b_2.k
        val rowPolicy: U_2 = T_2.a(w.j_2.e, centerVertically, composer, 54)
        val rowHash = composer.P
        val rowLocals: h0_2 = composer.n()
        val rowContent = c0.a_2.c(composer, rowModifier)
        val nodeFactory: B0.n_2 = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, rowPolicy, B0.i_2.e)
        Q.d.T(composer, rowLocals, B0.i_2.d)
        val setHash: B0.h = B0.i_2.f
        if (composer.O || composer.L() != rowHash) {
            m2.j_2.s(rowHash, composer, rowHash, setHash)
        }
        Q.d.T(composer, rowContent, B0.i_2.c)
        composer.U(591118337)
        // The icon and its 8f spacer are emitted only when iconValue is not null. The opening
        // composer.U(591118337) and the closing composer.q(false) run either way.
        if (iconValue != null) {
            // Shifts the colour slot (bits 13–15) down by 3 into 0x1c00, so V_2.a sees
            // colorValue's change state, then ORs in 0x30.
            V_2.a(ic.m_2.a(iconValue, composer, 0), null, null, colorValue, composer, ((dirtyAll shr 3) and 0x1c00) or 0x30, 4)
            mb.e_2.c(8f, composer, 6, 0)
        }
        composer.q(false)
        val textStyle: I_2 = (composer.l(y1_2.a) as x1_2).j
        // The text fades when the button is disabled.
        val textColor = j0.w_2.b(colorValue, if (enabledValue) 1.0f else 0.3f)
        val fontWeight: P0.w_2 = P0.w_2.h
        // The text receives a colour derived from colorValue with alpha 1.0 or 0.3, fontWeight
        // P0.w_2.h, the constant 1 and textStyle. Its first slot is taken from dirtyAll & 0xe, the
        // text's own slot.
        w1_2.b(
            text, androidx.compose.foundation.layout.c_2.q(base, 3), textColor, 0L, fontWeight, 0L, null, 0L, 0, false,
            1, 0, textStyle, composer, (dirtyAll and 0xe) or 0x30030, 3456, 53208
        )
        composer.q(true)
    }
    val scope: m0_2? = composer.u()
    if (scope != null) {
        // The object holds the resolved enabled, modifier, padding, colour and icon values, plus
        // the original changed and defaults.
        scope.d = IconTextButtonRestart(
            text,
            enabledValue,
            modifierValue,
            paddingValue,
            colorValue,
            iconValue,
            clickable,
            changed,
            defaults
        )
    }
}

/**
 * Checks the lower bound first. For example, clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10)
 * returns 0. When start > end, any value below start returns start: clamp(5, 8, 3) gives 8.
 */
fun clamp(
    kakuaId: Int,
    start: Int,
    end: Int
): Int {
    if (kakuaId < start) return start
    if (kakuaId > end) return end
    return kakuaId
}

/**
 * Always throws IllegalArgumentException with the given text, so it never returns normally even
 * though its declared return type is Unit.
 */
fun require(default: String) {
    throw IllegalArgumentException(default)
}

/**
 * Always throws IllegalStateException. This overload takes one String and is distinct from the
 * six-parameter schema below.
 */
fun schema(error: String) {
    throw IllegalStateException(error)
}

/**
 * Same behaviour as the one-argument schema: always throws IllegalStateException with message.
 */
fun illegalState(message: String) {
    throw IllegalStateException(message)
}

/**
 * Copies the characters one by one into a new array of the same length. An empty string yields an
 * empty array.
 */
fun toCharArray(s: String): CharArray {
    val length = s.length
    val cs = CharArray(length)
    var i = 0
    while (i < length) {
        cs[i] = s[i]
        i++
    }
    return cs
}

// Calls producer, using the default for each argument whose bit is set in the mask.
fun schema(
    animationSpec: EffectHandler,
    count: Effect,
    kakuaId: Boolean,
    key: ToastMessage?,
    key1: ErrorScreenMessageModel?,
    mask: Int
) {
    // Worked example: mask = 5 (bits 1 and 4) passes false in place of kakuaId and null in place
    // of key1, while key is passed through. mask = 0 forwards all four arguments unchanged.
    animationSpec.producer(
        count,
        if ((mask and 1) != 0) false else kakuaId,
        if ((mask and 2) != 0) null else key,
        if ((mask and 4) != 0) null else key1
    )
}
