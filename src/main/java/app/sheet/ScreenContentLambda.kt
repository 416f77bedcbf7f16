/*
 * Holds two composable objects that are invoked like functions with a ColumnScope: one draws an
 * empty done badge, the other lays out the splash logos. Both extend Any rather than
 * ScreenContentLambda, so callers reach them by nested name, as in SplashInstance(scope).
 */
package app.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.splash_image_logo
import app.generated.resources.splash_text_logo
import org.jetbrains.compose.resources.painterResource

sealed class ScreenContentLambda {
    /**
     * The scope is unused here; only DoneBadgeEmpty is drawn.
     */
    data object CardInstance : Any() {
        @Composable
        operator fun invoke(scope: ColumnScope) { DoneBadgeEmpty() }
    }
    data object SplashInstance : Any() {
        @Composable
        operator fun invoke(scope: ColumnScope) {
            // with(scope) brings weight into reach, since that modifier exists only inside a
            // ColumnScope.
            with(scope) {
                // This spacer and the one after the image column share the leftover height
                // equally, centring the image block in the free space above the text logo, which
                // stays at the bottom.
                Spacer(Modifier.weight(1f))
                Column(
                    modifier = Modifier.padding(top = 24.dp).fillMaxWidth(0.7f),
                    verticalArrangement = Arrangement.spacedBy(3.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painterResource(Res.drawable.splash_image_logo),
                        "SPLASH_IMAGE_LOGO",
                        Modifier.height(120.dp),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(Modifier.weight(1f))
                Image(
                    painterResource(Res.drawable.splash_text_logo),
                    "SPLASH_TEXT_LOGO",
                    Modifier.fillMaxWidth(0.3f).testTag("SPLASH_TEXT_LOGO")
                )
            }
        }
    }
}
