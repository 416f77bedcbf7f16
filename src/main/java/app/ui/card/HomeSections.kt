/*
 * Builds the home screen's sections as Compose content: a looping banner carousel, a row of three
 * shortcuts, a three-by-three services grid and a spacer item. Each HomeSections instance fixes
 * its kind when built, and Content dispatches on that kind, casting its untyped argument to the
 * list or layout scope the section needs. The companion exposes one shared instance per kind, so
 * callers pick a section and pass the matching argument. Banner pages are drawn by TitledCard, and
 * every shortcut click builds a NavigationAction with a fixed mode and invokes it.
 */
package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.actions2.NavigationAction
import app.home.response.BannerResult
import app.resources.HomeIcons
import app.ui.banner.autoScroll
import app.ui.common.Gap
import app.ui.indicator.PageIndicator
import app.ui.service.ServiceItem

public class HomeSections(kind: Int) {
    private val kind: Int = kind

    // Renders the section selected by kind for the given list or scope.
    @Suppress("UNCHECKED_CAST")
    @Composable
    public fun Content(argument: Any) {
        // The argument must match the kind: 0 needs a banner list, 1 and 2 a ColumnScope, and any
        // other value a LazyItemScope, or the cast fails at runtime; the list cast is unchecked,
        // so only the List type itself is verified.
        when (kind) {
            0 -> bannerSection(argument as List<BannerResult>)
            1 -> (argument as ColumnScope).cardSection()
            2 -> (argument as ColumnScope).servicesSection()
            else -> (argument as LazyItemScope).itemSection()
        }
    }

    @Composable
    public fun bannerSection(listBanners: List<BannerResult>) {
        // An empty list renders nothing, which also keeps the remainder below from dividing by
        // zero.
        if (listBanners.isNotEmpty()) {
            // The page count is effectively unbounded, and the index is taken modulo the size below.
            // For a list of 3, page 5 shows item 2.
            val pagerState = rememberPagerState(
                initialPage = if (listBanners.size == 1) 1 else 63,
                pageCount = { Int.MAX_VALUE },
            )
            // The Box stacks the indicator over the pager, and BottomCenter pins it to the bottom
            // edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 0.dp),
                ) { page ->
                    Card {
                        // With three banners the starting page 63 shows item 0, and swiping back
                        // to page 62 shows item 2, so the carousel can scroll both ways from the
                        // start; a single banner starts at page 1 and always shows item 0.
                        // TitledCard fits here because Card's content lambda is a ColumnScope, and
                        // kind 0 gives its full-width layout.
                        TitledCard(0, listBanners[page % listBanners.size])
                    }
                }
                // The indicator and auto-scroll are composed only for two or more banners; if the
                // list shrinks to one, the effect leaves composition and its coroutine is
                // cancelled.
                if (listBanners.size > 1) {
                    // Page indicator on a translucent pill
                    Box(
                        modifier = Modifier
                            .padding(bottom = 6.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.5f)),
                    ) {
                        PageIndicator(listBanners.size, pagerState, listBanners)
                    }
                    // Keyed on pagerState, so the scroll loop starts once and restarts only when a
                    // new state object is remembered, not on every recomposition.
                    LaunchedEffect(pagerState) {
                        autoScroll(pagerState)
                    }
                }
            }
        }
    }

    @Composable
    public fun ColumnScope.cardSection() {
        // weight(1f) on each item splits the width left after the Gap spacers equally among the
        // three shortcuts, which set icon size and padding explicitly where the grid uses
        // ServiceItem's defaults.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each item opens its page through NavigationAction (modes 14 to 16 here, 17 to 25 in
            // the services grid, in the items' order).
            ServiceItem(
                "\u0627\u06cc\u0641\u0627",
                HomeIcons.ifa,
                iconSize = 32.dp,
                iconPadding = 16.dp,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(14).invoke() },
            )
            Gap(16)
            ServiceItem(
                "\u062a\u06cc \u0646\u06a9\u0633\u062a",
                HomeIcons.tiNext,
                iconSize = 32.dp,
                iconPadding = 16.dp,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(15).invoke() },
            )
            Gap(16)
            ServiceItem(
                "\u062c\u0627\u0628\u0627\u0631",
                HomeIcons.jabar,
                iconSize = 32.dp,
                iconPadding = 16.dp,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(16).invoke() },
            )
        }
    }

    @Composable
    public fun ColumnScope.servicesSection() {
        // Three rows of three equally weighted items, separated vertically by Gap(16) in the
        // column; the first row spaces its items by 12, the other two by 16.
        Row(modifier = Modifier.fillMaxWidth()) {
            ServiceItem(
                "\u06a9\u0633\u0628\u200c\u0648\u200c\u06a9\u0627\u0631\u200c\u0647\u0627",
                HomeIcons.businesses,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(17).invoke() },
            )
            Gap(12)
            ServiceItem(
                "\u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647",
                HomeIcons.marketplace,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(18).invoke() },
            )
            Gap(12)
            ServiceItem(
                "\u0628\u0631\u0622\u0648\u0631\u062f \u0632\u0645\u0627\u0646",
                HomeIcons.timeEstimate,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(19).invoke() },
            )
        }
        Gap(16)
        Row(modifier = Modifier.fillMaxWidth()) {
            ServiceItem(
                "\u062a\u063a\u06cc\u06cc\u0631 \u0645\u0642\u0635\u062f",
                HomeIcons.changeDestination,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(20).invoke() },
            )
            Gap(16)
            ServiceItem(
                "\u0622\u06a9\u0627\u062f\u0645\u06cc",
                HomeIcons.academy,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(21).invoke() },
            )
            Gap(16)
            ServiceItem(
                "\u0628\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                HomeIcons.packaging,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(22).invoke() },
            )
        }
        Gap(16)
        Row(modifier = Modifier.fillMaxWidth()) {
            ServiceItem(
                "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",
                HomeIcons.support,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(23).invoke() },
            )
            Gap(16)
            ServiceItem(
                "\u0646\u0645\u0627\u06cc\u0646\u062f\u06af\u06cc\u200c\u0647\u0627",
                HomeIcons.agencies,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(24).invoke() },
            )
            Gap(16)
            ServiceItem(
                "\u062e\u062f\u0645\u0627\u062a \u0628\u0627\u0646\u06a9\u200c\u0647\u0627",
                HomeIcons.bankServices,
                highlighted = false,
                modifier = Modifier.weight(1f),
                onClick = { NavigationAction(25).invoke() },
            )
        }
    }

    @Composable
    public fun LazyItemScope.itemSection() {
        // Emits only a Gap of its default size; the LazyItemScope receiver is not otherwise used.
        Gap()
    }

    /**
     * One shared instance per kind; ItemSection uses 3, though any kind outside 0 to 2 renders the
     * same.
     */
    public companion object {
        public val CardSection: HomeSections = HomeSections(1)
        public val ServicesSection: HomeSections = HomeSections(2)
        public val ItemSection: HomeSections = HomeSections(3)
        public val BannerSection: HomeSections = HomeSections(0)
    }
}
