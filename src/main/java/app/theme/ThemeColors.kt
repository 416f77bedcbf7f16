package app.theme

import androidx.compose.ui.graphics.Color

object ThemeColors {
    val defaultFlags = 0

    // Picked once, from the theme in effect when this object is first used
    val surfaceColor = Color(if (ThemeState.useDarkTheme.value == true) 871353100 else 586140428)
    /**
     * Like surfaceColor, this is fixed on first use. A null theme counts as light here, and later
     * theme switches leave both values unchanged.
     */
    val contentColor = Color(if (ThemeState.useDarkTheme.value == true) 1433511814 else 577873798)
    val accentColor = Color(0xFFF29100)
}
