package app.mapper

import app.model.serializers.OrderListResponse
import app.order3.OrderListResult

/** The reply's order rows as the list keeps them (OrderListResult), in a new list. */
fun List<OrderListResponse>.mapToModelList(): ArrayList<Any> = mapTo(ArrayList()) {
    OrderListResult(
        id = it.id,
        orderNumber = it.orderNumber,
        trackNumber = it.trackNumber,
        state = it.state,
        canceled = it.canceled,
        registerDate = it.registerDate,
        registerTime = it.registerTime,
        originCityDescription = it.originCityDescription,
        destinationCityDescription = it.destinationCityDescription,
        senderName = it.senderName,
        senderLastName = it.senderLastName,
        receiverName = it.receiverName,
        receiverLastName = it.receiverLastName,
        finalAmount = it.finalAmount,
    )
}
