package app.support

/** The support hub's state holds only the shared fields. */
typealias SupportState = app.feedback.ScreenState
