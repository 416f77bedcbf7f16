// Material3's Typography under its shortened name; its styles are lettered in declaration order
// (displayLarge a, displayMedium b, displaySmall c, headlineLarge d, ... labelSmall o).
package N

import androidx.compose.ui.text.TextStyle

/**
 * Names Material3's typography and reads its headline, title, body and label styles as extension
 * properties. Each returns the matching style of the Typography it is called on, so a themed
 * Typography's styles are what callers get.
 */
typealias x1_2 = androidx.compose.material3.Typography

/** headlineLarge. */
val x1_2.d: TextStyle get() = headlineLarge

/** headlineMedium. */
val x1_2.e: TextStyle get() = headlineMedium

/** headlineSmall. */
val x1_2.f: TextStyle get() = headlineSmall

/** titleMedium. */
val x1_2.h: TextStyle get() = titleMedium

/** bodyLarge. */
val x1_2.j: TextStyle get() = bodyLarge

/** bodyMedium. */
val x1_2.k: TextStyle get() = bodyMedium

/** bodySmall. */
val x1_2.l: TextStyle get() = bodySmall

/** labelLarge. */
val x1_2.m: TextStyle get() = labelLarge

/** labelMedium. */
val x1_2.n: TextStyle get() = labelMedium
