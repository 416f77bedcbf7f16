/*
 * Provides the frame and header shared by the sign-in screens: a full-size column painted with a
 * top-to-bottom gradient, and a padded logo image.
 */
package app.ui.launch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.splash_image_logo
import org.jetbrains.compose.resources.painterResource

/**
 * The sign-in screens' frame: a scrolling column over a vertical gradient of the theme's colours,
 * its content centred across.
 */
@Composable
fun UIGradientLuanch(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    val colors = MaterialTheme.colorScheme
    // The gradient runs from primaryContainer at the top to background at the bottom. The caller's
    // modifier comes after verticalScroll, so it shapes the scrolled content: a minimum height set
    // there makes the content at least that tall.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(Brush.verticalGradient(listOf(colors.primaryContainer, colors.background)))
            .verticalScroll(rememberScrollState())
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/** The app's logo above a sign-in card. */
@Composable
fun LaunchHeader(modifier: Modifier? = null) {
    // A null modifier falls back to a fresh Modifier. Either way the logo gets 24 dp of space
    // above and a height of 96 dp, with no content description.
    Image(
        painterResource(Res.drawable.splash_image_logo),
        null,
        (modifier ?: Modifier).padding(top = 24.dp).height(96.dp),
    )
}
