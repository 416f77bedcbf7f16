package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colour of a state still being reviewed (a ticket whose state is REVIEWING). */
val ReviewingColor = Color(0xFFF29D38)
