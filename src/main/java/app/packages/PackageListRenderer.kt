package app.packages

import Q.p_2

import cb.l_2
import cb.n_2

import renlerel.ScreenSection

import qa.PackagingState
import qa.PackagingViewModel

/**
 * Lists only packages whose regularFlag is "1", kept in their original order.
 */
class PackageListRenderer : ScreenSection<PackagingState, PackagingViewModel> {

    override fun TopContent(state: PackagingState, viewModel: PackagingViewModel, composer: p_2) {
        // TopContent emits an empty group; this section has no top content.
        composer.U(-1935335508)
        composer.q(false)
    }

    override fun MainContent(state: PackagingState, viewModel: PackagingViewModel, composer: p_2) {
        composer.U(-1537323827)
        val packages = state.packages
        // A null package list renders nothing.
        if (packages != null) {
            val allItems = packages.packages
            val list = ArrayList<app.packaging.PackageItem>()
            for (item in allItems) {
                if (item.regularFlag == "1") {
                    list.add(item)
                }
            }
            val options = ArrayList<Any?>(n_2.Y(list, 10))
            for (item in list) {
                // parseLong throws on an id that is not numeric, so every id in the list must be a
                // decimal long.
                val id = java.lang.Long.parseLong(item.id)
                // A missing title is replaced by a fixed fallback label.
                val title = item.title ?: "\u062b\u0628\u062a \u0646\u0634\u062f\u0647"
                Ac.k_2.s(title, id, options)
            }
            val optionList = l_2.A0(options)
            val selected = state.selectedPackageType
            composer.U(1023728859)
            // The selection callback is remembered and rebuilt only when the view model or package
            // list changes, which keeps the lambda stable across recompositions.
            val invalid = composer.i(viewModel) or composer.i(packages)
            var action = composer.L()
            if (invalid || action == Q.l_2.a) {
                action = PackageSelectionAction(viewModel, packages, 0)
                composer.d0(action)
            }
            @Suppress("UNCHECKED_CAST")
            val onSelect = action as (app.sheet.PackageType) -> Unit
            composer.q(false)
            // The first argument is an empty label, followed by the fixed prompt text.
            app.suggest.Selectors.Dropdown(
                "",
                "\u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc \u0645\u0646\u0627\u0633\u0628 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                optionList,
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
