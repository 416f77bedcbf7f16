/*
 * Draws the survey's answer chips: the first and second loaded questions each fill one tab, and
 * each option becomes a filter chip whose selection is kept in mainViewModel.selectedOptionIds.
 */
package app.ui.screen2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.serial2.QuestionResponse

/** The first tab: the options of the survey's first question (its positive points). */
@Composable
fun ComposeScreen.PositivePoints() {
    // getOrNull leaves the tab empty until the survey loads, while items is still empty.
    mainViewModel.items.getOrNull(0)?.let { QuestionOptions(it) }
}

/** The second tab: the options of the survey's second question (its negative points). */
@Composable
fun ComposeScreen.NegativePoints() {
    // This needs at least two loaded questions; with only one, this tab stays empty, and no tab
    // shows any question after the second.
    mainViewModel.items.getOrNull(1)?.let { QuestionOptions(it) }
}

/** A question's options as chips; tapping one picks it or drops it. */
@Composable
fun ComposeScreen.QuestionOptions(question: QuestionResponse) {
    val vm = mainViewModel
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Both the checked state and the toggle go through the view model's snapshot list, so a
        // chip redraws as checked as soon as toggleOption changes that list.
        question.questionOptions.forEach { option ->
            FilterChip(
                selected = option.id in vm.selectedOptionIds,
                onClick = { vm.toggleOption(option.id) },
                label = { Text(option.title) },
                modifier = Modifier.padding(horizontal = 8.dp)
            )
        }
    }
}
