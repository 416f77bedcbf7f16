/*
 * Maps each order-list reply row to an OrderListResult, one for one and in the same order, into a
 * new ArrayList typed as Any. An empty reply gives an empty list.
 */
package app.mapper

import app.model.serializers.OrderListResponse
import app.order3.OrderListResult
import app.order2.ParcelResult

/** The reply's order rows as the list keeps them (OrderListResult), in a new list. */
fun List<OrderListResponse>.mapToModelList(): ArrayList<Any> = mapTo(ArrayList()) {
    // Every field is copied unchanged by name except pickupEditStatus, which takes
    // pickupDatePassed. A null parcels list stays null. Each parcel becomes a ParcelResult with
    // its fields passed by position, so their order must match ParcelResult's constructor.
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
        senderCellNumber = it.senderCellNumber,
        receiverCellNumber = it.receiverCellNumber,
        originText = it.originText,
        originUnit = it.originUnit,
        originFloor = it.originFloor,
        originNo = it.originNo,
        originCity = it.originCity,
        originPostalCode = it.originPostalCode,
        destinationText = it.destinationText,
        destinationUnit = it.destinationUnit,
        destinationFloor = it.destinationFloor,
        destinationNo = it.destinationNo,
        destinationCity = it.destinationCity,
        destinationPostalCode = it.destinationPostalCode,
        lockerId = it.lockerId,
        // The detail's pickup time button is on while this is "0": read as the pickup date not passed yet.
        pickupEditStatus = it.pickupDatePassed,
        originLat = it.originLat, originLon = it.originLon, originTextDetail = it.originTextDetail,
        destinationLat = it.destinationLat, destinationLon = it.destinationLon, destinationTextDetail = it.destinationTextDetail,
        senderNationalId = it.senderNationalId,
        parcels = it.parcels?.map { p ->
            ParcelResult(p.count, p.height, p.id, p.length, p.needPacking, p.packageJetDescription, p.packageJetId,
                p.parcelType, p.title, p.value, p.weight, p.width)
        },
    )
}
