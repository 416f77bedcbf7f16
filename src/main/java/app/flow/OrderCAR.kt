package app.flow

/** One of the account's ongoing orders, as the order list replies with it and the home screen keeps them (HomeScreenState.ongoingOrders). */
typealias OrderCAR = app.model.serializers.OrderListResponse
