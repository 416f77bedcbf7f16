/*
 * Converts the draft-order insert reply into the result the screens keep. The order, when present,
 * is copied into an InsertOrderResultItem by position, and the message is kept as it is. Its
 * nested lists are rebuilt through their own converters.
 */
package insertorder.info

import app.cards.toCardList
import app.converter.toOption
import app.messaging2.MessagingUtils
import app.order2.InsertOrderResult
import app.order2.InsertOrderResultItem
import app.order2.PickupOptionsResult
import insertorder.response.InsertDraftOrderResponse

/**
 * The inserted draft order's reply as the order screens keep it: the order field by field (its
 * histories, options, pickup options and parcels as their results) and the Persian message.
 */
fun InsertDraftOrderResponse.toInfoModel() = InsertOrderResult(
    order?.run {
        // The arguments are positional, so their order must match InsertOrderResultItem's
        // constructor; swapping two fields of the same type still compiles. A null order gives a
        // null item. histories go through MessagingUtils.toIconItems and then drop nulls, options
        // and pickup options skip null entries, and parcels convert through toCardList. A null
        // list stays null rather than becoming empty.
        InsertOrderResultItem(
            validForBatchInsert, validForInquiry, validForInsert, cancelReason, canceled,
            carrierDescription, carrierId, codIban, codNationalId, codValue, contractState,
            contractStateEnm, countryId, countryName, courierId, courierInfo, courierName,
            destinationCity, destinationCityDescription, destinationFloor, destinationLat,
            destinationLon, destinationNo, destinationPostalCode, destinationText,
            destinationTextDetail, destinationUnit, finalAmount, hasCod, id, isFavourite,
            isLockerOrder, isPaid, jetState, lockerId, lockerName, lockerOrderNumber, orderComment,
            orderNumber, originBranch, originBranchId, originCity, originCityDescription,
            originFloor, originLat, originLon, originNo, originPostalCode, originText,
            originTextDetail, originUnit, paidAmount, payType, pickupDate, pickupDatePassed,
            pickupFromTime, pickupToTime, receiverCellNumber, receiverLastName, receiverName,
            receiverNationalId, registerCellNumber, registerDate, registerLastName, registerName,
            registerTime, senderCellNumber, senderLastName, senderName, senderNationalId, serial,
            state, trackNumber, type, voiceNumber, zipCode, picked, senderIsForeign,
            MessagingUtils.toIconItems(histories)?.filterNotNullTo(ArrayList()),
            options?.mapNotNullTo(ArrayList()) { it?.toOption() },
            pickupOptions?.mapNotNullTo(ArrayList()) { it?.let { p -> PickupOptionsResult(p.id, p.finalAmount, p.basePrice, p.itemPrice, p.tax, p.description) } },
            parcels?.toCardList()
        )
    },
    persianMessage
)
