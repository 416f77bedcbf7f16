/*
 * Draws a full-size vector image on the theme background color. It picks one of three image
 * variants from the two constructor values, and the choice depends only on (boxSize + boxDp)
 * modulo 3.
 */
package ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons.BoxImageAlternate
import app.icons.BoxImageDefault
import app.icons.BoxImageSecondAlternate

class BorderCardContent(private val boxSize: Int, private val boxDp: Int) {

    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        val colors = MaterialTheme.colorScheme;

        Column(
            modifier = Modifier.background(
                color = colors.background,
                shape = RectangleShape
            )
        ) {
            // the image alternates between three variants
            val icon: ImageVector = when ((boxSize + boxDp) % 3) {
                // For example, boxSize 4 and boxDp 3 give 7 % 3 = 1, which selects this variant.
                1 -> BoxImageAlternate;
                // Kotlin's % keeps the sign of the dividend, so a negative sum gives 0, -1 or -2
                // and always falls to the default image.
                2 -> BoxImageSecondAlternate;
                else -> BoxImageDefault;
            }

            // With a null contentDescription, accessibility services treat the image as
            // decorative.
            Image(
                painter = rememberVectorPainter(icon),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            );
        }
    }

}
