package resources

/** The drawable handle of org.jetbrains.compose.resources. */
typealias DrawableResource = org.jetbrains.compose.resources.DrawableResource
