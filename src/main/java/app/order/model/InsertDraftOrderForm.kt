/*
 * Mutable form that mirrors an InsertDraftOrderModel field by field for submitting a draft order.
 * Callers fill it through copyFrom, which also stamps the country from AppConfig. Reading any
 * lateinit property before that call throws UninitializedPropertyAccessException. Nullable
 * properties stay null wherever the model leaves them unset.
 */
package app.order.model

import config.AppConfig

class InsertDraftOrderForm {

    /**
     * The model has no country field, so copyFrom always overwrites this with AppConfig.countryId.
     */
    var countryId: String? = null
    lateinit var originCity: String
    lateinit var destinationCity: String

    lateinit var originNo: String
    lateinit var destinationNo: String

    lateinit var originPostalCode: String
    lateinit var destinationPostalCode: String

    lateinit var senderName: String
    lateinit var senderLastName: String
    lateinit var senderCellNumber: String

    lateinit var receiverName: String
    lateinit var receiverLastName: String
    lateinit var receiverCellNumber: String

    var originText: String? = null
    var destinationText: String? = null

    lateinit var originTextDetail: String
    lateinit var destinationTextDetail: String

    lateinit var originUnit: String
    lateinit var destinationUnit: String

    var isLockerOrder: String? = null
    var lockerId: String? = null

    var originLat: String? = null
    var originLon: String? = null

    var destinationLat: String? = null
    var destinationLon: String? = null

    var parcels: List<ParcelModel>? = null

    /**
     * Assigns every form property from model. The parcels list reference is assigned rather than
     * copied, so both objects see the same list afterwards.
     */
    fun copyFrom(model: InsertDraftOrderModel) {
        countryId = AppConfig.countryId
        destinationCity = model.destinationCity
        destinationLat = model.destinationLat
        destinationLon = model.destinationLon
        destinationNo = model.destinationNo
        destinationPostalCode = model.destinationPostalCode
        destinationText = model.destinationText
        destinationTextDetail = model.destinationTextDetail
        destinationUnit = model.destinationUnit
        isLockerOrder = model.isLockerOrder
        lockerId = model.lockerId
        originCity = model.originCity
        originLat = model.originLat
        originLon = model.originLon
        originNo = model.originNo
        originPostalCode = model.originPostalCode
        originText = model.originText
        // The model allows null here, but a lateinit String cannot hold null, so the Elvis
        // operator substitutes an empty string.
        originTextDetail = model.originTextDetail ?: ""
        originUnit = model.originUnit
        parcels = model.parcels
        receiverCellNumber = model.receiverCellNumber
        receiverLastName = model.receiverLastName
        receiverName = model.receiverName
        senderCellNumber = model.senderCellNumber
        senderLastName = model.senderLastName
        senderName = model.senderName
    }

}
