/*
 * Draws a small centred badge: a white check icon when isDone is true, otherwise count as centred
 * 12sp text coloured by the current value of the animatable passed as viewModel, so the digits
 * recolour as that animation runs.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DoneBadgeContent(isDone: Boolean, modifier: Modifier, count: Int, viewModel: Animatable<Color, AnimationVector4D>) {
    Box(contentAlignment = Alignment.Center) {
        if (isDone) {
            // The caller's modifier goes on the icon or the text, not on the Box, so outside
            // sizing and padding shape the child; the icon adds 4dp of padding on top of it.
            Icon(Icons.Filled.Done, "done", modifier = modifier.padding(4.dp), tint = Color.White)
        } else {
            Text(
                count.toString(),
                modifier.fillMaxWidth(),
                color = viewModel.value,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
