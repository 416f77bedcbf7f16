/*
 * Keeps an order's parcels, inquiry and insert result, and merges the inquiry with sender and
 * receiver form data into a draft order. The insertOrderResult stored here is read by
 * FactorScreenData in setPickup and toPaymentModel. Building the draft needs orderInquiryModel and
 * nearly every form field to be set.
 */
package parcel

import app.order.model.InsertDraftOrderModel
import app.order.model.OrderInquiryModel
import app.order.model.ParcelModel
import app.order2.InsertOrderResult

data class ListParcelScreenData(
    var listParcel: ArrayList<ParcelModel> = ArrayList(),
    var orderInquiryModel: OrderInquiryModel? = null,
    var insertOrderResult: InsertOrderResult? = null,
) {
    /**
     * Cities and parcels come from orderInquiryModel; coordinates, addresses and contacts come
     * from sharedForm. Any missing field hit by !! throws, while destinationText and originText
     * fall back to "". The sender's national id uses nationalIdText when it is non-empty, else
     * nationalityCode's id, and senderIsForeign is sent as "1" or "0".
     */
    fun buildOrderInquiry(sharedForm: ParcelState): InsertDraftOrderModel {
        return InsertDraftOrderModel(
            destinationCity = orderInquiryModel!!.destinationCity,
            destinationLat = sharedForm.receiver.destinationCitySelected?.lat!!,
            destinationLon = sharedForm.receiver.destinationCitySelected?.lon!!,
            destinationNo = sharedForm.receiver.destinationNo!!,
            destinationPostalCode = sharedForm.receiver.destinationPostalCode!!.code,
            destinationText = sharedForm.receiver.destinationAddress?.text ?: "",
            destinationTextDetail = sharedForm.receiver.destinationTextDetail!!.address,
            destinationUnit = sharedForm.receiver.destinationUnit!!,
            destinationCityDescription = sharedForm.receiver.destinationCityDescription!!,
            originCity = orderInquiryModel!!.originCity,
            originLat = sharedForm.sender.originCitySelected?.lat!!,
            originLon = sharedForm.sender.originCitySelected?.lon!!,
            originNo = sharedForm.sender.originNo!!,
            originPostalCode = sharedForm.sender.originPostalCode!!,
            originText = sharedForm.sender.originAddress?.text ?: "",
            originTextDetail = sharedForm.sender.originTextDetail!!,
            originUnit = sharedForm.sender.originUnit!!,
            parcels = orderInquiryModel!!.parcels,
            receiverCellNumber = sharedForm.receiver.mobileText!!.phoneNumber,
            receiverLastName = sharedForm.receiver.lastNameText!!.lastName,
            receiverName = sharedForm.receiver.firstNameText!!.name,
            senderCellNumber = sharedForm.sender.mobileText!!,
            senderLastName = sharedForm.sender.lastNameText!!,
            senderName = sharedForm.sender.firstNameText!!,
            senderNationalId =
                if (!sharedForm.sender.nationalIdText.isNullOrEmpty()) sharedForm.sender.nationalIdText!!
                else sharedForm.sender.nationalityCode!!.id,
            senderIsForeign = if (sharedForm.sender.isSelectForeign) "1" else "0"
        )
    }
}
