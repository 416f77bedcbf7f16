/*
 * Small helpers: one copies a change-destination reply, field by field, into the screen's result
 * model, and the other makes random UUIDs. The copy passes its fields by position, so they must
 * follow OrderChangeDestinationResult's constructor order.
 */
package app.executor2

import app.order.result.OrderChangeDestinationResult
import changeDestination.response.OrderChangeDestinationResponse
import java.util.UUID

/**
 * Holds no state; each member works only on its arguments.
 */
object AppUtils {
    /** The inquiry's order as the change-destination screen keeps it. */
    fun toUserSettings(r: OrderChangeDestinationResponse) = OrderChangeDestinationResult(
        r.destinationCity, r.destinationCityCode, r.destinationCityDescription, r.id, r.oldDestinationLat,
        r.oldDestinationLon, r.oldDestinationText, r.receiverCellNumber, r.receiverLastName, r.receiverName,
        r.registerCellNumber, r.registerDate, r.registerLastName, r.registerName, r.registerTime, r.state,
        r.destinationText, r.trackNumber, r.validForInsertChangeDestination, r.validForInsertSecondReceiver,
        r.destinationTextDetail, r.destinationLat, r.destinationLon, r.secondReceiverType, r.secondReceiverName,
        r.secondReceiverCellNumber, r.secondReceiverDetail, r.secondReceiverLat, r.secondReceiverLon,
    )

    /** A fresh random id (a parcel's number in the order being placed). */
    fun generateRandomUuid(): UUID = UUID.randomUUID()
}
