/*
 * Describes ic_restart as a DrawableResource that is built lazily on first access, so callers read
 * it through .value. Its single ResourceItem has no qualifiers, so the same XML file serves every
 * configuration.
 */
package assets

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The app's generated compose drawables (Res.drawable.*), each built on first use. The image file
 * is a plain placeholder (src/main/resources/composeResources/app.generated.resources/drawable/).
 */
@OptIn(InternalResourceApi::class)
object Drawables {
    val restartIcon: Lazy<DrawableResource> = lazy {
        DrawableResource(
            "drawable:ic_restart",
            setOf(ResourceItem(setOf(), "composeResources/app.generated.resources/drawable/ic_restart.xml", -1, -1))
        )
    }
}
