/*
 * Maps three uses on the order screen to generated drawable resources: editing the destination, a
 * new complaint message and the tracking point.
 */
package icons

import app.generated.resources.Res
import app.generated.resources.change_destination_image
import app.generated.resources.ic_complaint
import app.generated.resources.ic_location
import org.jetbrains.compose.resources.DrawableResource

/** OrderScreen kind 1's images, from the app's drawables. */
object Icons {
    fun editLocation(): DrawableResource = Res.drawable.change_destination_image

    fun newMessage(): DrawableResource = Res.drawable.ic_complaint

    fun trackingPoint(): DrawableResource = Res.drawable.ic_location
}
