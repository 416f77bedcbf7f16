package app.flow

/**
 * What the home's effects leave for other screens: the count of ongoing orders and the wheel's
 * message (the badge and whether the wheel was used are SessionHolder's pageCountState and
 * connectedState).
 */
object GlobalState {
    var ongoingCount: String = ""
    var wheelMessage: String = ""
}
