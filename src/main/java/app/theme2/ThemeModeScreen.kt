/*
 * Renders a theme picker: a header, then three icon rows for dark, light and device modes. Each
 * row calls ThemeState.setThemeOverride with true, false or null. Selection is read from
 * ThemeState when the content composes and is not held locally, so a clicked row shows as checked
 * only once ThemeState reflects the change.
 */
package app.theme2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sheet.SuggestDialog
import app.generated.resources.Res
import app.generated.resources.ic_dark_mode
import app.generated.resources.ic_device_mode
import app.generated.resources.ic_light_mode
import option.SelectableOption
import org.jetbrains.compose.resources.painterResource
import app.ui.common.VerticalSpacer
import app.theme.ThemeState

/**
 * Written as a ColumnScope extension that takes the hosting SuggestDialog, so it can be passed as
 * sheet content and laid out inside the caller's column.
 */
val ThemeModeScreen: @Composable ColumnScope.(SuggestDialog) -> Unit = {
	Column(
		modifier = Modifier.fillMaxWidth().padding(16.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Box(
			modifier = Modifier.height(56.dp),
			contentAlignment = Alignment.Center
		) {
			Text("\u062a\u063a\u06cc\u06cc\u0631 \u062d\u0627\u0644\u062a \u0628\u0631\u0646\u0627\u0645\u0647")
		}
		
		VerticalSpacer(16)
		Row(verticalAlignment = Alignment.CenterVertically) {
			// The icons pass a null contentDescription, so accessibility services rely on the
			// option text alone.
			Icon(painterResource(Res.drawable.ic_dark_mode), contentDescription = null)
			// This row is checked only when an explicit override exists and the dark flag is true.
			// With the override null it stays unchecked even if useDarkTheme is true.
			SelectableOption(
				text = "\u062d\u0627\u0644\u062a \u062a\u0627\u0631\u06cc\u06a9",
				selected = ThemeState.useDarkTheme.value == true && ThemeState.themeOverride.value != null,
				modifier = Modifier.padding(
					horizontal = 16.dp
				),
				onClick = {
					ThemeState.setThemeOverride(true)
				},
			)
		}
		VerticalSpacer(6)
		Row(verticalAlignment = Alignment.CenterVertically) {
			Icon(painterResource(Res.drawable.ic_light_mode), contentDescription = null)
			// Mirrors the dark row: useDarkTheme must be exactly false, so a null useDarkTheme
			// leaves both explicit rows unchecked.
			SelectableOption(
				text = "\u062d\u0627\u0644\u062a \u0631\u0648\u0634\u0646",
				selected = ThemeState.useDarkTheme.value == false && ThemeState.themeOverride.value != null,
				modifier = Modifier.padding(
					horizontal = 16.dp
				),
				onClick = {
					ThemeState.setThemeOverride(false)
				}
			)
		}
		VerticalSpacer(6)
		// This row's checked state depends only on themeOverride being null, whatever useDarkTheme
		// holds.
		Row(verticalAlignment = Alignment.CenterVertically) {
			Icon(painterResource(Res.drawable.ic_device_mode), contentDescription = null)
			// With no explicit selection the device setting is followed.
			SelectableOption(
				text = "\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u062d\u0627\u0644\u062a \u062f\u0633\u062a\u06af\u0627\u0647",
				selected = ThemeState.themeOverride.value == null,
				modifier = Modifier.padding(
					horizontal = 16.dp
				),
				onClick = {
					ThemeState.setThemeOverride(null)
				}
			)
		}
	}
}
