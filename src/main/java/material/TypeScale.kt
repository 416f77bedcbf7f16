// material3's Typography and its local under the names the sign-in cards import.
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

/**
 * Same type as Typography, so headline and body read their styles from any Typography value.
 */
typealias TypeScale = androidx.compose.material3.Typography

/** The card's title style (headlineLarge). */
val TypeScale.headline: TextStyle get() = headlineLarge

/** The card's message style (labelLarge, as the code step's card). */
val TypeScale.body: TextStyle get() = labelLarge

object TypeScaleLocals {
    /**
     * The same CompositionLocal object as TypographyLocal.LOCAL, so providing either one provides
     * both.
     */
    val LOCAL_TYPE_SCALE: ProvidableCompositionLocal<TypeScale> = TypographyLocal.LOCAL
}
