package material

import androidx.compose.ui.text.TextStyle

/** material3's Typography, the value TypographyLocal provides. */
typealias Typography = androidx.compose.material3.Typography

/** The body text style, as MaterialTheme.typography.bodyLarge. */
val Typography.bodyStyle: TextStyle get() = bodyLarge
