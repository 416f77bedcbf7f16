package app.ui.icons

/** An icon of the program's compose resources (Res.drawable.*). */
typealias Icon = org.jetbrains.compose.resources.DrawableResource
