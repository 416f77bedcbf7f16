/*
 * Shows a static text card, with an optional label heading above justified body text and a
 * placeholder header on top. Two lazily built models, each given this screen, back the base
 * screen's state store and effect handler.
 */
package ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.estimate.ui.BaseEstimateScreen
import app.feedback.ScreenState
import app.feedback.StateUpdater
import app.feedback.FeedbackViewModel
import screens.Screen
import ui.components.EffectHandler
import ui.components.StateStore
import widgets.HeaderPlaceholder
import widgets.VerticalGap

class CardContent(
	private val title: String?,
	private val label: String?,
	private val content: String
) : BaseEstimateScreen(), Screen {

	/**
	 * The model is created on first access, and SYNCHRONIZED gives concurrent first readers one
	 * shared instance.
	 */
	private val primaryModel: StateUpdater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StateUpdater(this) }
	private val secondaryModel: FeedbackViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FeedbackViewModel(this) }

	override val effectHandler: EffectHandler get() = secondaryModel

	override val stateStore: StateStore get() = primaryModel

	override fun getTitle() = title

	@Composable
	override fun Header() {
		HeaderPlaceholder()
	}

	/**
	 * The state argument is ignored, so the output depends only on the constructor's label and
	 * content.
	 */
	@Composable
	override fun renderContent(state: ScreenState) {
		Column(
			modifier = Modifier.padding(16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Without a label, both gaps are skipped, so the body text starts right at the 16.dp
			// padding.
			if (label != null) {
				VerticalGap(16.dp)
				Text(
					text = label,
					style = MaterialTheme.typography.headlineMedium
				)

				VerticalGap(16.dp)
			}

			// Line height is raised to 30.sp on a copy of the style, which leaves the theme's
			// style unchanged.
			Text(
				text = content,
				textAlign = TextAlign.Justify,
				style = MaterialTheme.typography.headlineSmall.copy(lineHeight = 30.sp)
			)
		}
	}
}
