/*
 * Gives FontWeight's companion letter-named properties for the weights 400 to 800, in steps of
 * 100.
 */
package P0

import androidx.compose.ui.text.font.FontWeight

/** androidx.compose.ui.text.font.FontWeight under its shrunk name; the weights are its companion's constants. */
typealias w_2 = FontWeight

/**
 * W400 is the normal weight and W700, read as h, is bold.
 */
val FontWeight.Companion.e: FontWeight get() = FontWeight.W400
val FontWeight.Companion.f: FontWeight get() = FontWeight.W500
val FontWeight.Companion.g: FontWeight get() = FontWeight.W600
val FontWeight.Companion.h: FontWeight get() = FontWeight.W700
val FontWeight.Companion.i: FontWeight get() = FontWeight.W800
