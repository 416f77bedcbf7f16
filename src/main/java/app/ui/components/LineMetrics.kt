/*
 * Hands out the drawable resources the parcel and form buttons paint, so callers ask for an icon
 * by its role rather than by resource name. Several roles share one drawable: submitIcon, icon and
 * primaryActionIcon all return button_icon, so changing that resource changes all three buttons.
 */
package app.ui.components

import app.generated.resources.Res
import app.generated.resources.button_icon
import app.generated.resources.info_icon
import app.generated.resources.package_icon
import app.generated.resources.service_icon
import org.jetbrains.compose.resources.DrawableResource

/** The parcel screen's icons (Compose resources; painted through ic.m_2.a). */
object LineMetrics {
    /** The save-parcel button's icon. */
    @JvmStatic
    fun saveIcon(): DrawableResource = Res.drawable.package_icon

    /** The submit button's icon, as the registration form's submit uses. */
    @JvmStatic
    fun submitIcon(): DrawableResource = Res.drawable.button_icon

    /** The forgotten password's code check button's icon. */
    @JvmStatic
    fun icon(): DrawableResource = Res.drawable.button_icon

    /**
     * Returns the info drawable, the only role here that uses it.
     */
    @JvmStatic
    fun infoIcon(): DrawableResource = Res.drawable.info_icon

    /** The single-button bars' icon (AddressScreen's new and edited contact). */
    @JvmStatic
    fun primaryActionIcon(): DrawableResource = Res.drawable.button_icon

    /** The cost estimate's button icon. */
    @JvmStatic
    fun estimateIcon(): DrawableResource = Res.drawable.service_icon
}
