/*
 * Holds checkout drawables built lazily, so each descriptor is created on first read and reused
 * after that. The file-level opt-in permits the internal DrawableResource and ResourceItem
 * constructors.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.actions3

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The checkout's images, each built on first use. The image file is a plain placeholder
 * (src/main/resources/composeResources/app.generated.resources/drawable/).
 */
object ImageAssets {
    /** The tick shown when a discount code is accepted. */
    val confirmedIcon: Lazy<DrawableResource> = lazy {
        DrawableResource(
            "drawable:ic_tick_circle",
            setOf(ResourceItem(setOf(), "composeResources/app.generated.resources/drawable/ic_tick_circle.png", -1, -1))
        )
    }
}
