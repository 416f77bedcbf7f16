package app.platform

/**
 * The type of SessionHolder.typePlatform. Nothing in the program sets or reads that property, so
 * the type has no members.
 */
class TransitionType
