/*
 * Keeps the app's light or dark choice as Compose state and applies it through MaterialTheme. A
 * stored override is read from settings under "Theme_Application", and setThemeOverride writes it
 * back. ThemedContent records the device theme on each composition and wraps its content in a dark
 * or light color scheme with one shared typography. The override is nullable: null means follow
 * the device. useDarkTheme is the resolved value, and ThemeColors reads it once when that object
 * is first used, so its colors do not follow later changes.
 */
package app.theme

import P0.f
import P0.g
import P0.h
import P0.i
import P0.w_2
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.config.AppPrefs
import app.fonts.FontFamilies
import app.fonts.TextFieldKt
import app.resources.FontResources

/**
 * A single shared instance, so every composable that reads these states sees the same values and
 * recomposes when they change.
 */
object ThemeState {
    /**
     * The same settings object is used to read the stored choice here and to write or remove it in
     * setThemeOverride.
     */
    val settings = AppPrefs.settings
    /**
     * Holds a nullable value, since setThemeOverride can assign null to it; null means there is no
     * explicit choice.
     */
    val themeOverride = mutableStateOf(settings.getBoolean("Theme_Application"))
    /**
     * Starts as the stored override and may still be null. It stays null until setThemeOverride or
     * the first ThemedContent composition replaces null with the device value.
     */
    val useDarkTheme = mutableStateOf(themeOverride.value)
    /**
     * Stays false until ThemedContent first composes, so the device theme is unknown before then.
     * For example, setThemeOverride(null) called before any composition resolves useDarkTheme to
     * false, which means light.
     */
    val systemDarkTheme = mutableStateOf(false)

    // null removes the stored choice and falls back to the system theme
    fun setThemeOverride(override: Boolean?) {
        // The override and the resolved value are both set first, so for a moment useDarkTheme can
        // be null. The null check further down clears it.
        themeOverride.value = override
        useDarkTheme.value = override

        // A null choice removes the stored key instead of storing a value. The next launch then
        // reads no stored override and follows the device.
        if (override == null) {
            // apply() commits the edit to SharedPreferences in the background, while the in-memory
            // states above are already updated.
            settings.prefs.edit().remove("Theme_Application").apply()
            } else settings.putBoolean2("Theme_Application", override)

        // Only a null override reaches this branch, because a non-null override was already copied
        // into useDarkTheme above.
        if (useDarkTheme.value == null) {
            // Uses the device theme recorded by the most recent ThemedContent composition, not a
            // fresh reading.
            useDarkTheme.value = systemDarkTheme.value
        }
    }

    /**
     * Content placed inside this composable gets the theme chosen here. Because it reads
     * useDarkTheme, it recomposes whenever setThemeOverride changes that value.
     */
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
                // isSystemInDarkTheme() reads the current device configuration, so this value is
                // refreshed on every recomposition of ThemedContent.
                systemDarkTheme.value = isSystemInDarkTheme()
                // An explicit override always wins. Only when there is no override does the device
                // value become the resolved theme. For example, with no override and the device in
                // dark mode, useDarkTheme becomes true.
                if (themeOverride.value == null) useDarkTheme.value = systemDarkTheme.value


        // Only a value of exactly true selects the dark scheme; false and null both give the light
        // one. Every typography style below builds its font family the same way, from
        // TextFieldKt.defaultFont() through FontResources.rememberFont and FontFamilies.fromFont.
        // The styles differ only in size (8 to 23 sp), weight, letter spacing and line height.
        MaterialTheme(
            colorScheme = if (useDarkTheme.value == true) {
                // Sets sixteen color roles. Any role not listed keeps the value darkColorScheme
                // provides by default.
                darkColorScheme(
                    primary = Color(0xFF008B46),
                    onPrimary = Color(0xFFE5E3E3),
                    primaryContainer = Color(0xFF69C9A1),
                    onPrimaryContainer = Color(0xFF52BAF1),
                    secondary = Color(0xFF959393),
                    onSecondary = Color(0xFF757373),
                    tertiary = Color(0xFFFCC300),
                    onTertiary = Color(0xFF959393),
                    onTertiaryContainer = Color(0xFF505353),
                    background = Color(0xFF000000),
                    onBackground = Color(0xFFFFFFFF),
                    surface = Color(0xFF1D1D1D),
                    surfaceVariant = Color(0xFF424242),
                    onSurfaceVariant = Color(0xFFF5F5F7),
                    surfaceTint = Color(0xFF2A2A2A),
                    error = Color(0xFFD32240)
                )
            } else {
                // Sets the same sixteen roles as the dark scheme plus outlineVariant. That role is
                // therefore custom only in light mode and uses the library default in dark mode.
                lightColorScheme(
                    primary = Color(0xFF008B46),
                    onPrimary = Color(0xFF222222),
                    primaryContainer = Color(0xFF00A35F),
                    onPrimaryContainer = Color(0xFF0369A1),
                    secondary = Color(0xFF454343),
                    onSecondary = Color(0xFF656363),
                    tertiary = Color(0xFFFCC300),
                    onTertiary = Color(0xFFA5A3A3),
                    onTertiaryContainer = Color(0xFF9F9C9C),
                    background = Color(0xFFFFFFFF),
                    onBackground = Color(0xFF000000),
                    surface = Color(0xFFFFFFFF),
                    surfaceVariant = Color(0xFFABABAB),
                    onSurfaceVariant = Color(0xFF000000),
                    surfaceTint = Color(0xFFFAFAFA),
                    error = Color(0xFFDD3333),
                    outlineVariant = Color(0xFFF2F2F2)
                )
            },
            shapes = ThemeDefaults.shapes,
            typography = Typography(
                headlineLarge = TextStyle(
                    fontSize = 23.sp,
                    fontWeight = w_2.i,
                    fontFamily = FontFamilies.fromFont(FontResources.rememberFont(TextFieldKt.defaultFont())),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                headlineMedium = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = w_2.i,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                headlineSmall = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = w_2.i,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                titleLarge = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = w_2.i,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                titleMedium = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = w_2.i,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                titleSmall = TextStyle(
                    fontSize = 13.sp,
                    fontWeight = w_2.i,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                bodyLarge = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = w_2.h,
                    fontFamily = FontFamilies.fromFont(FontResources.rememberFont(TextFieldKt.defaultFont())),
                    letterSpacing = 0.5.sp,
                    lineHeight = 24.sp
                ),
                bodyMedium = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = w_2.h,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 24.sp
                ),
                bodySmall = TextStyle(
                    fontSize = 8.sp,
                    fontWeight = w_2.h,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                displayLarge = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = w_2.g,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                displayMedium = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = w_2.g,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                displaySmall = TextStyle(
                    fontSize = 8.sp,
                    fontWeight = w_2.g,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                labelLarge = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = w_2.f,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                labelMedium = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = w_2.f,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.sp,
                    lineHeight = 28.sp
                ),
                labelSmall = TextStyle(
                    fontSize = 8.sp,
                    fontWeight = w_2.f,
                    fontFamily = FontFamilies.fromFont(
                        FontResources.rememberFont(TextFieldKt.defaultFont())
                    ),
                    letterSpacing = 0.5.sp,
                    lineHeight = 16.sp
                )
            ),
            content = content
        )
    }
}
