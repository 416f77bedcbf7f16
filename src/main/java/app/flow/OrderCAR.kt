package app.flow

/** One of the account's ongoing orders, as the home screen keeps them (HomeScreenState.ongoingOrders). */
class OrderCAR
