/*
 * Draws the splash logo drawable with 16 dp of padding on every side and no content description,
 * so accessibility services treat it as decoration.
 */
package app.ui.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.splash_image_logo
import org.jetbrains.compose.resources.painterResource

/** The app's logo. */
@Composable
fun AppLogo() {
    Image(painterResource(Res.drawable.splash_image_logo), contentDescription = null, Modifier.padding(16.dp))
}
