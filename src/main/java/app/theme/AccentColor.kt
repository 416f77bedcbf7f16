package app.theme

import androidx.compose.ui.graphics.Color

/** The app's accent (ThemeColors.accentColor), as OrderScreen and CustomDialogContent name it. */
val AccentColor: Color get() = ThemeColors.accentColor
