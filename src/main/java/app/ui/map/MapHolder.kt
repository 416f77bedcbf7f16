/*
 * Exposes SessionHolder.settings under three names; each read fetches it afresh, so none of them
 * keeps an older value.
 */
package app.ui.map

import app.session.SessionHolder

/** The running app's map controller (the session's), under the names its callers read. */
object MapHolder {
    val controller: MapController? get() = SessionHolder.settings
    val mapController: MapController? get() = SessionHolder.settings
    val currentMap: MapController? get() = SessionHolder.settings
}
