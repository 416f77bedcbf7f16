package app.actions2

/** The change-destination screen's state (State), under the name its view model and screen read. */
typealias ScreenStateData = State
