/*
 * Plain result describing an order whose destination may be changed or given a second receiver,
 * holding old and new coordinates as strings, receiver and registrant details, and two eligibility
 * flags.
 */
package app.order.result

import app.model.Identifiable

/**
 * Implements Identifiable through id; the new destination fields and all secondReceiver fields are
 * nullable, while the old destination coordinates and text are required.
 */
data class OrderChangeDestinationResult(
    val destinationCity: String,
    val destinationCityCode: String,
    val destinationCityDescription: String,
    override val id: String,
    val oldDestinationLat: String,
    val oldDestinationLon: String,
    val oldDestinationText: String,
    val receiverCellNumber: String,
    val receiverLastName: String,
    val receiverName: String,
    val registerCellNumber: String,
    val registerDate: String,
    val registerLastName: String,
    val registerName: String,
    val registerTime: String,
    val state: String,
    val destinationText: String?,
    val trackNumber: String,
    val validForInsertChangeDestination: Boolean,
    val validForInsertSecondReceiver: Boolean,
    val destinationTextDetail: String?,
    val destinationLat: String?,
    val destinationLon: String?,
    val secondReceiverType: String?,
    val secondReceiverName: String?,
    val secondReceiverCellNumber: String?,
    val secondReceiverDetail: String?,
    val secondReceiverLat: String?,
    val secondReceiverLon: String?,
):Identifiable
