package app.status

/**
 * One of the helpers MapController's no-argument constructor keeps in its fields; nothing reads it
 * from there yet.
 */
class StatusActions(val kind: Int)
