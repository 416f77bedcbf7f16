/*
 * Compose screen for the FAQ: a search field above either search results or a grid of question
 * tiles. The view model and the reducer come from Koin. The reducer is exposed as the effect
 * handler that applies effects to that view model. The field is bound to the view model's query
 * state, which drives both the search call and the switch between the two views.
 */
package faq

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.faqQuestions
import app.pipeline.Screen
import app.search.SearchResults
import androidx.compose.ui.platform.LocalConfiguration
import app.estimate.ui.BaseTitleScreen
import app.ui.input.SearchField
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.components.EffectHandler
import contract.ScreenState

public class FaqScreen : BaseTitleScreen(), Screen, KoinComponent {
    override val viewModel: FaqViewModel by inject()

    private val reducer: FaqReducer by inject()

    override val title: String
        get() = "سوالات متداول"

    @Composable
    override fun Header() {
        super.Header()
    }

    @Composable
    override fun Content(state: ScreenState) {
        val vm = viewModel
        val itemWidth = 350f
        // The column count is the screen width divided by the 350dp tile width, with a minimum of
        // one. For example, 800dp gives 2, and 300dp gives 0, which is raised to 1.
        val cellCount = maxOf((LocalConfiguration.current.screenWidthDp / itemWidth).toInt(), 1)
        val query by vm.query
        SearchField(
            value = vm.query,
            label = "جستجو",
            modifier = Modifier.padding(16.dp)
        )
        // Keyed on the query, so onSearchQueryChanged runs on first composition and again after
        // each change.
        LaunchedEffect(query) {
            onSearchQueryChanged()
        }
        // Any non-empty query replaces the grid with search results.
        if (query.isNotEmpty()) {
            SearchResults(this)
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(cellCount),
                modifier = Modifier.fillMaxSize()
            ) {
                // Tiles come from the faqQuestions list rather than from the state parameter.
                items(faqQuestions.size) { index ->
                    FaqTitleItemContent(index, faqQuestions, itemWidth)
                }
            }
        }
    }

    /**
     * The JvmName keeps this accessor from clashing with the JVM getter generated for the
     * viewModel property.
     */
    @JvmName("faqViewModel") fun getViewModel(): FaqViewModel = viewModel

    override val effectHandler: EffectHandler get() = reducer
}
