/*
 * Provides one FontResource for the app's bundled TTF on the classpath. The lazy property builds
 * it on the first defaultFont() call, and every later call returns that same instance.
 */
package app.fonts

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The app's generated compose font (Res.font.*), built on first use. The app's own font file is
 * not in the first commit: src/main/resources/composeResources/app.generated.resources/font/app_font.ttf
 * is a copy of DejaVu Sans, which has Persian letters.
 */
@OptIn(InternalResourceApi::class)
object TextFieldKt {
    private val defaultFont by lazy {
        // The resource has an empty qualifier set, so the one file serves every locale, density
        // and theme.
        FontResource(
            "font:app_font",
            setOf(ResourceItem(setOf(), "composeResources/app.generated.resources/font/app_font.ttf", -1, -1))
        )
    }

    fun defaultFont(): FontResource = defaultFont
}
