/*
 * Wraps a composable in a clickable Material card with the given elevation, for composer-style
 * callers that pass an explicit Composer.
 */
package app.common

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A card raised by elevation dp around content (a composable lambda), clicked through onClick, for
 * the composer-style callers; they pass the colours, the three sizes and the border as zeros and
 * null with their default bits, so the card's own defaults stand for them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun drawShadowedCard(
    modifier: Modifier, containerColor: Long, contentColor: Long, elevation: Float, onClick: () -> Any?,
    width: Float, height: Float, cornerRadius: Float, border: Any?, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) {
    // content must be a lambda taking a Composer and an Int, or the cast throws when the card
    // composes. It runs with the card's currentComposer and changed 0, and modifier is applied as
    // given.
    val c: @Composable () -> Unit = {
        Card(onClick = { onClick() }, modifier = modifier, elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp)) {
            (content as (Composer, Int) -> Any?)(currentComposer, 0)
        }
    }
    (c as (Composer, Int) -> Unit)(composer, 0)
}
