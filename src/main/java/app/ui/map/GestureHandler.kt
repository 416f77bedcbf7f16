package app.ui.map

/**
 * The gesture side of a MapController built for a marker drag; MapController keeps it as its
 * gestureHandler.
 */
class GestureHandler(val controller: MapController)
