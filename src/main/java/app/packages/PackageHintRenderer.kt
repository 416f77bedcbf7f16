package app.packages

import B0.h
import B0.i_2

import N.w1_2

import P0.w_2

import Q.d
import Q.h0_2
import Q.p_2

import c0.n_2
import c0.q_2

import cb.l_2

import renlerel.ScreenSection

import qa.DescriptionChanged
import qa.PackagingState
import qa.PackagingViewModel

import w.j_2
import w.t_2
import w.v_2

/**
 * Lists only packages whose oversizeFlag is "1", sorted, under a fixed notice text.
 */
class PackageHintRenderer : ScreenSection<PackagingState, PackagingViewModel> {

    override fun TopContent(state: PackagingState, viewModel: PackagingViewModel, composer: p_2) {
        composer.U(1743847228)
        // This clears the description on every composition of the top content, not only once.
        viewModel.onEvent(DescriptionChanged(null))
        // The notice column gets 24 units of top padding only; mask 13 leaves start, end and
        // bottom at their defaults.
        val modifier: q_2 = androidx.compose.foundation.layout.a_2.m(n_2.a, 0.0f, 24f, 0.0f, 0.0f, 13)
        val measurePolicy: v_2 = t_2.a(j_2.c, c0.b_2.m, composer, 0)
        val compositeKeyHash = composer.P
        val localMap: h0_2 = composer.n()
        val materialized: q_2 = c0.a_2.c(composer, modifier)
        val nodeFactory: B0.n_2 = i_2.b
        composer.X()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.g0()
        }
        d.T(composer, measurePolicy, i_2.e)
        d.T(composer, localMap, i_2.d)
        val setCompositeKeyHash: h = i_2.f
        if (composer.O || composer.L() != compositeKeyHash) {
            m2.j_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        d.T(composer, materialized, i_2.c)
        w1_2.b(
            "\"\u0628\u0633\u062a\u0647\u200c\u0647\u0627\u06cc\u06cc \u06a9\u0647 \u0627\u0628\u0639\u0627\u062f \u0622\u0646\u200c\u0647\u0627 \u062e\u0627\u0631\u062c \u0627\u0632 \u0645\u062d\u062f\u0648\u062f\u0647 \u0645\u062c\u0627\u0632 \u0628\u0627\u0634\u062f\u060c \u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc \u0646\u062e\u0648\u0627\u0647\u0646\u062f \u0634\u062f.\"",
            null,
            (composer.l(N.v_2.a) as N.t_2).w,
            0L,
            w_2.h,
            0L,
            V0.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            196614,
            0,
            130522
        )
        // The first q(true) closes the column node, and the second call closes the group opened by
        // U.
        composer.q(true)
        composer.q(false)
    }

    override fun MainContent(state: PackagingState, viewModel: PackagingViewModel, composer: p_2) {
        composer.U(-593166179)
        val packages = state.packages
        if (packages != null) {
            val allItems = packages.packages
            val list = ArrayList<app.packaging.PackageItem>()
            for (item in allItems) {
                if (item.oversizeFlag == "1") {
                    list.add(item)
                }
            }
            // The initial capacity comes from cb.n_2.Y with a default of 10, based on the size of
            // the filtered list.
            val options = ArrayList<Any?>(cb.n_2.Y(list, 10))
            for (item in list) {
                // parseLong throws on a non-numeric id.
                val id = java.lang.Long.parseLong(item.id)
                val title = item.title ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                Ac.k_2.s(title, id, options)
            }
            // Options are sorted with the Hc.u_2(8) comparator, unlike the regular list, which
            // keeps the source order.
            val sortedOptions = l_2.v0(options, Hc.u_2(8))
            val selected = state.selectedPackageType
            composer.U(-1031730518)
            val invalid = composer.i(viewModel) or composer.i(packages)
            var action = composer.L()
            if (invalid || action == Q.l_2.a) {
                // Variant 1 always performs the lookup, so an id of 0 must exist in packages or
                // first() throws.
                action = PackageSelectionAction(viewModel, packages, 1)
                composer.d0(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelect = action as (app.sheet.PackageType) -> Unit
            composer.q(false)
            app.suggest.Selectors.Dropdown(
                "",
                "\u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0645\u0646\u0627\u0633\u0628 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                sortedOptions,
                null,
                null,
                null,
                0L,
                selected,
                0L,
                false,
                false,
                0,
                onSelect,
                composer,
                54,
                27648,
                7672
            )
        }
        composer.q(false)
    }
}
