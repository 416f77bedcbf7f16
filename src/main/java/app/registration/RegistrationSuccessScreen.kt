/*
 * Shows a confirmation page for an inserted complaint: an icon, a title, a description, the track
 * number taken from the model, a primary button and a back button. viewModel and effectHandler are
 * backed by synchronized lazy delegates. Each object is built on first access and the same
 * instance is returned for the life of the screen. Content draws only from the model and fixed
 * strings, so it renders the same output whatever screen state it receives.
 */
package app.registration

import app.ui.base.PlainTextButton
import app.estimate.ui.BaseEstimateScreen
import complaint.InsertComplaintResult
import ui.components.EffectHandler
import ui.components.StateStore
import app.ui.components.PrimaryButton
import contract.ScreenState
import app.feedback.StateUpdater as FeedbackEffectHandler
import app.generated.resources.Res
import app.generated.resources.img_order_success
import ui.components.NavigationHost
import app.feedback.FeedbackViewModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import org.jetbrains.compose.resources.painterResource
import kotlin.LazyThreadSafetyMode

class RegistrationSuccessScreen(val model: InsertComplaintResult) :
    BaseEstimateScreen() {
    /**
     * SYNCHRONIZED lazy: the first read of viewModel creates one FeedbackViewModel. Every later
     * read, including one from a concurrent thread, gets that same instance.
     */
    private val stateDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedbackViewModel()
    }

    /**
     * Each read returns the single instance from actionDelegate, typed through the StateUpdater
     * alias and exposed as EffectHandler.
     */
    override val effectHandler: EffectHandler
        get() = actionDelegate.value as FeedbackEffectHandler

    private val actionDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedbackEffectHandler()
    }

    override val viewModel: StateStore
        get() = stateDelegate.value as FeedbackViewModel

    /**
     * The state parameter is not read. Every value shown comes from model or from constants in
     * this method.
     */
    @Composable
    override fun Content(state: ScreenState) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // Icon
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The tint paints the drawable in the theme's primary colour. The null
                // contentDescription marks the image as decorative for accessibility services.
                Icon(
                    painter = painterResource(Res.drawable.img_order_success),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }

            // The vertical gaps grow down the page: 16 dp after the icon, 16 after the title, 32
            // before the track number and 56 before the buttons.
            Spacer(Modifier.size(16.dp))

            // عنوان
            Text(
                text = "\u0634\u06a9\u0627\u06cc\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.size(16.dp))

            // توضیحات
            Text(
                text = "\u062a\u0645\u0627\u0645\u06cc \u0634\u06a9\u0627\u06cc\u0627\u062a \u062b\u0628\u062a \u0634\u062f\u0647 \u062a\u0648\u0633\u0637 \u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u0627\u0646 \u0645\u0627 \u0628\u0647 \u062f\u0642\u062a \u0628\u0631\u0631\u0633\u06cc \u0648 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0645\u06cc\u200c\u0634\u0648\u0646\u062f. \u0634\u0645\u0627 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0645\u0631\u0627\u062d\u0644 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0631\u0627 \u062f\u0631 \u0628\u062e\u0634 \u201c\u0631\u0647\u06af\u06cc\u0631\u06cc \u0634\u06a9\u0627\u06cc\u062a\u201d \u062f\u0646\u0628\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f.",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.secondary,
                textAlign = TextAlign.Justify,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(Modifier.size(32.dp))

            // کد پیگیری
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(text = "\u06a9\u062f \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0634\u06a9\u0627\u06cc\u062a: ")

                // A null trackNumber renders as empty text, so only the label stays visible.
                Text(
                    text = model.trackNumber ?: "",
                    color = MaterialTheme.colorScheme.primary
                )
            }

            Spacer(Modifier.size(56.dp))

            PrimaryButton(
                text = "\u062b\u0628\u062a \u0634\u06a9\u0627\u06cc\u062a \u062c\u062f\u06cc\u062f",
                onClick = { }
            )


            // Returns to the previous screen through NavigationHost.back().
            PlainTextButton(
                text = "\u0628\u0627\u0632\u06af\u0634\u062a",
                onClick = { NavigationHost.back() }
            )
        }
    }
}
