/*
 * Holds the state and composable entry points of a suggestion dialog. show publishes this instance
 * in SuggestDialogState.current, sets visibleState to true and calls l() on
 * SecretKeyHolder.controller; dismiss clears both. showIfVisible draws only while
 * SuggestDialogState.current is non-null, handing Hc.d.c a dismiss callback, properties from
 * cancelable and a SuggestBody that leads to showContent or showDefaultContent. setContent stores
 * leadingIcon and the style that SuggestBody reads to pick the card shape.
 */
package app.sheet

import C0.A0_2
import Eb.j
import N.f0_2
import N.p
import Q.*
import androidx.compose.ui.Modifier
import app.AppRegistry
import callbacks.DialogCallback
import holder.SecretKeyHolder
import model.SuggestAction
import app.ui.card.CardContent
import kotlinx.coroutines.launch
import tasks.DialogTask
import updates.DialogUpdate

class SuggestDialog {
    @JvmField
    var leadingIcon: Y.a_2? = null

    @JvmField
    var style: Int = 0

    @JvmField
    var title: String? = null

    @JvmField
    var message: String? = null

    @JvmField
    var label: String? = null

    @JvmField
    var onDismissAction: qb.a_2? = null

    @JvmField
    var hint: String? = null

    @JvmField
    var action: SuggestAction? = null

    @JvmField
    var cancelable: Boolean = true

    @JvmField
    var backgroundColor: Long = j0.P_2.d(4278225734L)

    @JvmField
    val visibleState: Eb.S_2 = Eb.H_2.b(false)

    fun showContent(content: qb.g_2?, p: Q.p_2, changed: Int) {
        p.V(1435246651)
        // Example: with changed 0 and both p.i calls false, 2 or 16 gives 18, and masking with
        // 0x13 keeps 18, so the body may be skipped. If p.i(content) is true, 4 or 16 masked gives
        // 16, so the body always runs.
        if ((((if (p.i(content)) 4 else 2) or changed or (if (p.i(this)) 32 else 16)) and 0x13) == 18 && p.C()) {
            p.P()
        } else {
            // Wraps a mode 0 SuggestBody, owner first, so the card body is built instead of
            // delegating back to this method.
            Q.d.a(A0_2.l.a(W0.k_2.Rtl), Y.f.b(1161986939, SuggestBody(this, content), p), p, 56)
        }
        // Restarts this composable when its scope is invalidated
        val scope = p.u()
        if (scope != null) {
            // The last DialogRecompose argument differs per call site: 2 here, and 0 and 1 in
            // showIfVisible.
            scope.d = DialogRecompose(this, content, changed, 2)
        }
    }

    fun showDefaultContent(changed: Int, p: Q.p_2) {
        p.V(878770111)
        if ((((if (p.i(this)) 4 else 2) or changed) and 3) == 2 && p.C()) {
            p.P()
        } else {
            val fill: Modifier = androidx.compose.foundation.layout.c_2.b
            p.U(1796565934)
            val remembered = p.L()
            val empty = Q.l_2.a
            val interactionSource = (if (remembered === empty) m2.j_2.q(p) else remembered) as v.i_2
            p.q(false)
            p.U(1796568496)
            val thisChanged = p.i(this)
            var onClick = p.L()
            // Uses DialogCallback with argument 4, where the card in SuggestBody uses 5.
            if (thisChanged || onClick === empty) {
                onClick = DialogCallback(this, 4)
                p.d0(onClick)
            }
            val clickAction = onClick as qb.a_2
            p.q(false)
            val clickable = androidx.compose.foundation.a_2.d(fill, interactionSource, null, false, null, clickAction, 28)
            val outerPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, p, 0)
            val outerHash = p.P
            val outerLocals = p.n()
            val outerModifier = c0.a_2.c(p, clickable)
            val constructor = B0.i_2.b
            p.X()
            if (p.O) {
                p.m(constructor)
            } else {
                p.g0()
            }
            val setPolicy = B0.i_2.e
            Q.d.T(p, outerPolicy, setPolicy)
            val setLocals = B0.i_2.d
            Q.d.T(p, outerLocals, setLocals)
            val setHash = B0.i_2.f
            if (p.O || p.L() != outerHash) {
                m2.j_2.s(outerHash, p, outerHash, setHash)
            }
            val setModifier = B0.i_2.c
            Q.d.T(p, outerModifier, setModifier)
            val innerPolicy = w.t_2.a(w.j_2.e, c0.b_2.n, p, 54)
            val innerHash = p.P
            val innerLocals = p.n()
            val innerModifier = c0.a_2.c(p, fill)
            p.X()
            if (p.O) {
                p.m(constructor)
            } else {
                p.g0()
            }
            Q.d.T(p, innerPolicy, setPolicy)
            Q.d.T(p, innerLocals, setLocals)
            if (p.O || p.L() != innerHash) {
                m2.j_2.s(innerHash, p, innerHash, setHash)
            }
            Q.d.T(p, innerModifier, setModifier)
            f0_2.b(
                androidx.compose.foundation.layout.c_2.n(c0.n_2.a, 0.0f, 320f, 1),
                null,
                f0_2.h((p.l(N.v_2.a) as N.t_2).p, p, 0),
                null,
                Y.f.b(1187629725, CardContent(this, 1), p),
                p,
                196614,
                26,
            )
            p.q(true)
            p.q(true)
        }
        val scope = p.u()
        if (scope != null) {
            scope.d = DialogUpdate(this, changed, 16)
        }
    }

    // Bit 0 of defaults means no style was passed, so style falls back to 0
    fun setContent(style: Int, icon: Y.a_2?, p: Q.p_2, defaults: Int) {
        p.U(-1172631219)
        // Example: defaults 1 with style 3 stores 0, while defaults 0 with style 3 stores 3.
        val resolvedStyle = if ((defaults and 1) != 0) 0 else style
        leadingIcon = icon
        this.style = resolvedStyle
        p.q(false)
    }

    fun showIfVisible(content: qb.g_2?, p: Q.p_2, changed: Int) {
        p.V(1704038779)
        if ((((if (p.i(content)) 4 else 2) or changed or (if (p.i(this)) 32 else 16)) and 0x13) == 18 && p.C()) {
            p.P()
        } else {
            // Checks only for a non-null value, not that the value is this instance. When the
            // value is null, the scope gets DialogRecompose with 0 and the method returns before
            // the later scope handling.
            if (SuggestDialogState.current.value == null) {
                val scope = p.u()
                if (scope != null) {
                    scope.d = DialogRecompose(this, content, changed, 0)
                }
                return
            }
            val properties = a1.o_2(1, cancelable)
            p.U(-1500407808)
            val thisChanged = p.i(this)
            var onDismiss = p.L()
            // The dismiss callback DialogCallback(this, 3) is rebuilt only when p.i(this) is true
            // or no value was stored yet.
            if (thisChanged || onDismiss === Q.l_2.a) {
                onDismiss = DialogCallback(this, 3)
                p.d0(onDismiss)
            }
            val dismissAction = onDismiss as qb.a_2
            p.q(false)
            Hc.d.c(dismissAction, properties, Y.f.b(-1831161084, SuggestBody(content, this), p), p, 384)
        }
        val scope = p.u()
        if (scope != null) {
            scope.d = DialogRecompose(this, content, changed, 1)
            return
        }
    }

    fun dismiss() {
        // Clearing the shared state stops showIfVisible from drawing for every dialog instance,
        // not only this one.
        SuggestDialogState.current.value = null
        visibleState.j(null, false)
    }

    fun autoDismissAfterDelay(dismiss: qb.a_2) {
        val pending = kotlin.jvm.internal.Ref.BooleanRef()
        pending.element = true
        // The !! throws when AppRegistry.current() is null. The launched DialogTask receives this
        // dialog, a flag set to true and the dismiss action.
        val context = AppRegistry.current()!!
        context.runner().launch(block = DialogTask(this, pending, dismiss, null))
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun show() {
        SuggestDialogState.current.value = this
        visibleState.j(null, true)
        val controller = SecretKeyHolder.controller!!
        controller.l()
    }
}
