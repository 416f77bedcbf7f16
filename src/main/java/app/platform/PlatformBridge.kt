package app.platform

import app.session.SessionHolder
import app.ui.map.MapController

/** What the shared composables reach of the running app. */
object PlatformBridge {
    /** Draws a base64 image (TitledCard's banner images): the session's map controller. */
    val imageRenderer: MapController? get() = SessionHolder.settings
}
