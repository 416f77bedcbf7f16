// More of Compose foundation's BackgroundKt/ClickableKt under the shortened holder name a_2.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Modifier.background(color, shape), the color as its packed value. */
fun a_2.b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/**
 * Modifier.clickable(enabled, onClickLabel, onClick); bits 1 and 2 of defaults leave enabled and
 * onClickLabel at their defaults (bit 4, the role, is left at its default in any case).
 */
fun a_2.e(defaults: Int, modifier: Modifier, onClickLabel: String?, onClick: () -> Any?, enabled: Boolean): Modifier =
    modifier.clickable(
        if ((defaults and 1) != 0) true else enabled,
        if ((defaults and 2) != 0) null else onClickLabel,
    ) { onClick() }
