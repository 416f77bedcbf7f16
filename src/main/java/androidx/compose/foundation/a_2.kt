// Compose foundation's ClickableKt under its shortened name.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Adds click handling to a modifier for callers that pass plain values and a defaults mask. Bit 4
 * forces enabled to true and bit 8 drops the click label. Each click runs onClick and discards its
 * result, and interactionSource and indication pass through as given, null included.
 */
object a_2 {
    /**
     * Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); bits
     * 4, 8 and 16 of defaults leave enabled, onClickLabel and role at their defaults.
     */
    @JvmStatic
    fun d(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Any?,
        defaults: Int,
    ): Modifier =
        modifier.clickable(
            interactionSource,
            indication,
            if ((defaults and 4) != 0) true else enabled,
            if ((defaults and 8) != 0) null else onClickLabel,
            null,
        ) { onClick() }
}
