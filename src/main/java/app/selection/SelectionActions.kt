package app.selection

/**
 * One of the helpers MapController's no-argument constructor keeps in its fields; nothing reads it
 * from there yet.
 */
class SelectionActions
