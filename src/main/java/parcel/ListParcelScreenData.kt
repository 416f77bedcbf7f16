package parcel

import app.order.model.InsertDraftOrderModel
import app.order.model.OrderInquiryModel
import app.order.model.ParcelModel
import app.order2.InsertOrderResult

data class ListParcelScreenData(
    var listParcel: ArrayList<ParcelModel>,
    var orderInquiryModel: OrderInquiryModel? = null,
    var insertOrderResult: InsertOrderResult? = null,
) {
    fun buildOrderInquiry(sharedForm: SharedForm): InsertDraftOrderModel {
        // Every non-null assertion here throws if that field is missing, so the inquiry model and
        // both sender and receiver forms must be filled before calling.
        return InsertDraftOrderModel(
            destinationCity = orderInquiryModel!!.destinationCity,
            destinationLatitude = sharedForm.receiver.destinationCitySelected?.lat!!,
            destinationLongitude = sharedForm.receiver.destinationCitySelected?.lon!!,
            destinationNo = sharedForm.receiver.destinationNo!!,
            destinationPostalCode = sharedForm.receiver.destinationPostalCode!!.value,
            destinationTextArea = sharedForm.receiver.destinationAddress?.text ?: "",
            destinationTextDetail = sharedForm.receiver.destinationTextDetail!!.value,
            destinationUnit = sharedForm.receiver.destinationUnit!!,
            destinationCallText = sharedForm.receiver.destinationCityDescription!!,
            insuranceId = "0",
            isPacking = "",
            originCity = orderInquiryModel!!.originCity,
            originLatitude = sharedForm.sender.originCitySelected?.lat!!,
            originLongitude = sharedForm.sender.originCitySelected?.lon!!,
            originNo = sharedForm.sender.originNo!!,
            originPostalCode = sharedForm.sender.originPostalCode!!,
            originTextArea = sharedForm.sender.originAddress?.text ?: "",
            originTextDetail = sharedForm.sender.originTextDetail!!,
            originUnit = sharedForm.sender.originUnit!!,
            parcels = orderInquiryModel!!.parcels,
            receiverMobile = sharedForm.receiver.mobileText!!.value,
            receiverLastName = sharedForm.receiver.lastNameText!!.value,
            receiverFristName = sharedForm.receiver.firstNameText!!.value,
            senderMobile = sharedForm.sender.mobileText!!,
            senderLastName = sharedForm.sender.lastNameText!!,
            senderFristName = sharedForm.sender.firstNameText!!,
            senderNationalID =
                if (!sharedForm.sender.nationalIdText.isNullOrEmpty()) sharedForm.sender.nationalIdText!!
                else sharedForm.sender.nationalityCode!!,
            isForeign = if (sharedForm.sender.isSelectForeign) "1" else "0"
        )
    }
}
