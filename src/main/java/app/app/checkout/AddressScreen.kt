package app.checkout

import N.f0_2
import N.w1_2
import Q.h0_2
import catalog.PackageOption
import components.TextFields
import extras.ContentOption
import options.PageOption
import packageinfo.PackageInfoState
import packageinfo.PackagingCostChanged
import screen.BaseScreen
import screenapi.ContentProvider
import screenapi.EventHandler
import spacing.Spacers
import util.AppIcons
import util.Formatters
import viewstate.ViewState
import w.U_2

class AddressScreen : BaseScreen(), ContentProvider, EventHandler {
    @JvmField
    val index: Int

    // Package details: title input, package list, packaging cost and the content of the current option.
    private fun packageInfoSection(viewState: ViewState, composer: Q.p_2) {
        val state = viewState as PackageInfoState
        val centerVertically: c0.h = c0.b_2.k
        val form = state.form
        // Every group opened with U here must be closed with a matching q call in the same path,
        // or the composer's group stack goes out of step.
        composer.U(-1660423028)
        val gap16 = 16f
        val modifier = c0.n_2.a
        val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, gap16)
        val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
        val columnKey = composer.P
        val columnLocals: h0_2 = composer.n()
        val columnModifier = c0.a_2.c(composer, paddedModifier)
        val nodeFactory = B0.i_2.b
        composer.X()
        // While inserting, a new node is created from the factory; on later passes the existing
        // node is reused instead.
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = B0.i_2.e
        Q.d.T(composer, columnPolicy, setMeasurePolicy)
        val setLocals = B0.i_2.d
        Q.d.T(composer, columnLocals, setLocals)
        val setKey = B0.i_2.f
        // The key is written when the node is first inserted or when the stored key differs from
        // this call's key; otherwise the existing node keeps its key.
        if (composer.O || composer.L() != columnKey) {
            m2.j_2.s(columnKey, composer, columnKey, setKey)
        }
        val setModifier = B0.i_2.c
        Q.d.T(composer, columnModifier, setModifier)
        TextFields.outlinedInput("\u0639\u0646\u0648\u0627\u0646", null, null,
                "\u0639\u0646\u0648\u0627\u0646 \u0628\u0633\u062a\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                null, false, getOrderModel().packageTitle, null, false, null, false, null, null, false, false, null, 0L, 100, 0L, 0, null, composer,
                3078, 805306368, 0, 7864246)
        val gap32 = 32f
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, gap32))
        val rowArrangement = w.j_2.a
        val headerPolicy: U_2 = w.T_2.a(rowArrangement, centerVertically, composer, 48)
        val headerKey = composer.P
        val headerLocals: h0_2 = composer.n()
        val headerModifier = c0.a_2.c(composer, modifier)
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, headerPolicy, setMeasurePolicy)
        Q.d.T(composer, headerLocals, setLocals)
        if (composer.O || composer.L() != headerKey) {
            m2.j_2.s(headerKey, composer, headerKey, setKey)
        }
        Q.d.T(composer, headerModifier, setModifier)
        N.V_2.a(ic.m_2.a(AppIcons.titleIcon(), composer, 0), null, null, 0L, composer, 48, 12)
        val gap8 = 8f
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, gap8))
        w1_2.b("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0633\u062a\u0647", null, 0L, 0L, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 6, 0, 131070)
        // Closes the header row opened above before the divider and list are added to the column.
        composer.q(true)
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, gap8))
        f0_2.c(0.0f, 0, 7, 0L, composer, null)
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, 24f))
        val listFillModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
        val listPolicy: U_2 = w.T_2.a(rowArrangement, centerVertically, composer, 48)
        val listKey = composer.P
        val listLocals: h0_2 = composer.n()
        val listModifier = c0.a_2.c(composer, listFillModifier)
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, listPolicy, setMeasurePolicy)
        Q.d.T(composer, listLocals, setLocals)
        if (composer.O || composer.L() != listKey) {
            m2.j_2.s(listKey, composer, listKey, setKey)
        }
        Q.d.T(composer, listModifier, setModifier)
        n5.f.a(2, Y.f.b(-1498562635, C9.k_2(this, 8, state), composer), composer, 438)
        composer.q(true)
        val selection = state.selection
        // With no selection no event is sent, so the previously reported packaging cost stays as
        // it was.
        if (selection != null) {
            val packageCatalog = state.catalog
            val price: String?
            if (packageCatalog != null) {
                val items = packageCatalog.items
                val size = items.size
                var position = 0
                var found: Any?
                do {
                    // Running past the end of the catalog leaves found null, so an unknown
                    // selection yields a null price rather than an index error.
                    if (position >= size) {
                        found = null
                        break
                    }
                    found = items[position]
                    position++
                } while ((found as PackageOption).id != selection.id.toString())
                val option = found as PackageOption?
                if (option != null) {
                    val optionPrice = option.price
                    if (optionPrice != null) {
                        price = Formatters.formatPrice(optionPrice)
                    } else {
                        price = null
                    }
                } else {
                    price = null
                }
            } else {
                price = null
            }
            // This fires on every pass through this function while a selection exists, not only
            // when the selection changes; the handler receives a null price when the option is
            // missing or has no price.
            val event = PackagingCostChanged(price)
            onEvent.invoke(event)
        }
        if (state.isEditable) {
            // Each branch opens its own group with a distinct key so switching between editable
            // and read-only content is treated as different content, not a reuse of the other
            // branch.
            composer.U(-1723820412)
            form.editableContent(state, getOrderModel(), composer, 0)
            composer.q(false)
        } else {
            composer.U(-1723725986)
            form.readOnlyContent(state, getOrderModel(), composer, 0)
            composer.q(false)
        }
        val packagingCost = state.packagingCost
        // The outer group is opened whether or not a cost exists, and closed after the null check,
        // so both paths leave the group stack balanced.
        composer.U(82947508)
        if (packagingCost != null) {
            composer.U(82948176)
            // A blank string and the literal "0" both count as no cost, so the cost line is shown
            // only for a non-empty, non-"0" value.
            if (packagingCost.length > 0 && packagingCost != "0") {
                w1_2.b(m2.j_2.j("\u0647\u0632\u06cc\u0646\u0647 \u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc: ",
                        packagingCost, " \u062a\u0648\u0645\u0627\u0646"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070)
            }
            composer.q(false)
        }
        composer.q(false)
        w.c_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifier, gap16))
        // Only top and bottom padding are set here: 32 above and 16 below the footer row.
        val footerPadding = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.0f,
                gap32, 0.0f, gap16, 5)
        val footerPolicy: U_2 = w.T_2.a(w.j_2.a, centerVertically, composer, 48)
        val footerKey = composer.P
        val footerLocals: h0_2 = composer.n()
        val footerModifier = c0.a_2.c(composer, footerPadding)
        val footerFactory = B0.i_2.b
        composer.X()
        if (composer.O) {
            composer.m(footerFactory)
        } else {
            composer.g0()
        }
        Q.d.T(composer, footerPolicy, B0.i_2.e)
        Q.d.T(composer, footerLocals, B0.i_2.d)
        val footerSetKey = B0.i_2.f
        if (composer.O || composer.L() != footerKey) {
            m2.j_2.s(footerKey, composer, footerKey, footerSetKey)
        }
        Q.d.T(composer, footerModifier, B0.i_2.c)
        w1_2.b("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0633\u062a\u0647", null, 0L, 0L, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 6, 0, 131070)
        Spacers.space(8, composer, 6, 0)
        N.V_2.a(ic.m_2.a(AppIcons.tintedIcon(), composer, 0), null, null, (composer.l(N.v_2.a) as N.t_2).a, composer, 48, 4)
        Spacers.space(8, composer, 6, 0)
        f0_2.c(0.0f, 0, 7, 0L, composer, null)
        composer.q(true)
        val currentOption = form.currentOption()
        // Content options and page options take separate groups; any other option still opens and
        // closes an empty group so the group structure stays the same shape.
        if (currentOption is ContentOption) {
            composer.U(82973267)
            composeContent(0, composer)
            composer.q(false)
        } else if (currentOption is PageOption) {
            composer.U(82975092)
            renderPage(0, composer)
            composer.q(false)
        } else {
            composer.U(-1722711139)
            composer.q(false)
        }
        // A 120 spacer at the end leaves room below the last content.
        Spacers.space(120, composer, 6, 0)
        // Closes the outer column, then the group opened at the start of this function.
        composer.q(true)
        composer.q(false)
    }
}
