/*
 * Reorders a past order in two steps. The reducer class stores the chosen order in the checkout's
 * state. The extension then maps that order field by field into a new draft, turning null text
 * into empty strings and mapping parcels through toEntity. For example, an order whose
 * destinationPostalCode is null gives a draft with destinationPostalCode "". A null parcels list
 * stays null rather than becoming empty.
 */
package app.checkout

import app.mapping.State
import app.order.model.InsertDraftOrderModel
import app.order3.OrderListResult
import contract.ScreenState

/**
 * The order again's state change (AddressScreen(order), flow type 0): the checkout's state holds
 * the past order, whose draft the checkout's SubmitOrder then sends (DraftOrderJob kind 0).
 * Written from its one caller; the tree has only results.DestinationViewModel, a result contract.
 */
class DestinationViewModel(private val order: OrderListResult) : (ScreenState) -> ScreenState {
    /**
     * Only orderAgain changes, and copy keeps the rest of the state. The cast assumes the
     * checkout's State and throws for any other ScreenState.
     */
    override fun invoke(state: ScreenState): ScreenState = (state as State).copy(orderAgain = order)
}

/**
 * The past order as a new draft: its parties, addresses and parcels as the list's reply gave them.
 * The draft's request takes no nulls: a field the reply left out goes as an empty string, and the
 * reply has no senderIsForeign, so that goes empty too.
 */
fun OrderListResult.toDraftModel() = InsertDraftOrderModel(
    destinationCity = destinationCity ?: "",
    destinationLat = destinationLat ?: "",
    destinationLon = destinationLon ?: "",
    destinationNo = destinationNo ?: "",
    destinationPostalCode = destinationPostalCode ?: "",
    destinationText = destinationText ?: "",
    destinationTextDetail = destinationTextDetail ?: "",
    destinationCityDescription = destinationCityDescription ?: "",
    destinationUnit = destinationUnit ?: "",
    originCity = originCity ?: "",
    originLat = originLat ?: "",
    originLon = originLon ?: "",
    originNo = originNo ?: "",
    originPostalCode = originPostalCode ?: "",
    originText = originText ?: "",
    originTextDetail = originTextDetail ?: "",
    originUnit = originUnit ?: "",
    parcels = parcels?.map { it.toEntity() },
    receiverCellNumber = receiverCellNumber ?: "",
    receiverLastName = receiverLastName ?: "",
    receiverName = receiverName ?: "",
    senderCellNumber = senderCellNumber ?: "",
    senderLastName = senderLastName ?: "",
    senderName = senderName ?: "",
    senderNationalId = senderNationalId ?: "",
    senderIsForeign = "",
)
