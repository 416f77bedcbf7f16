/*
 * Renders one list item as a survey question's options, casting the item and running the
 * composable body with the given composer.
 */
package detailui

import androidx.compose.runtime.Composable
import app.serial2.QuestionResponse
import app.ui.screen2.ComposeScreen
import app.ui.screen2.QuestionOptions

/**
 * The item content of MessagingUtils.RenderDetailList: kind 1 draws one survey question with its
 * options, which the screen's view model picks.
 */
class DetailItemAction(val screen: ComposeScreen, val kind: Int) : (Any?, Q.p_2) -> Unit {
    override fun invoke(item: Any?, composer: Q.p_2) {
        // The item must be a QuestionResponse; any other type throws ClassCastException here.
        val content: @Composable () -> Unit = { screen.QuestionOptions(item as QuestionResponse) }
        // The body runs with changed 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Q.p_2, Int) -> Unit)(composer, 0)
    }
}
