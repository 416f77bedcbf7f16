/*
 * Holds the add-parcel form state and turns it into a ParcelModel. initialize stores the inputs,
 * calls selectPackageType to look up the chosen package type, and only then builds
 * insertOrderModel from the weight and value pair that matches the parcel type. parcelType is set
 * only by initialize, so reading it earlier throws; packageJetId is also set by selectPackageType.
 */
package parcel

import app.executor2.AppUtils
import app.order.model.ParcelModel
import app.packaging.EventList
import app.packaging.PackageTypeResultItem
import renlerel.ParcelType

data class AddParcelScreenData(
    var selectPackageType: PackageTypeResultItem? = null,
    var packageTypeResult: EventList? = null,
) {
    lateinit var parcelType: ParcelType
    lateinit var packageJetId: String

    var orderComment: String? = null

    var needPacking: String? = null
    var packageNote: String? = null

    var weightEnvelope: String? = null
    var parcelValueEnvelope: String? = null

    var weightPackage: String? = null
    var parcelValuePackage: String? = null

    var insertOrderModel: ParcelModel? = null

    fun selectPackageType(jetId: String?) {
        selectPackageType = packageTypeResult?.items?.find { span ->
            span.jetId == jetId
        }
        orderComment = selectPackageType?.size
        // A null jetId is stored as "", which LabelSupplier reads as "no packaging chosen".
        packageJetId = jetId.orEmpty()
    }

    fun initialize(
        parcelType: ParcelType,
        packageJetId: String,
        weightPackage: String,
        weightEnvelope: String,
        parcelValuePackage: String,
        parcelValueEnvelope: String,
        needPacking: String,
        orderComment: String?
    ) {

        this.parcelType = parcelType
        this.packageJetId = packageJetId
        this.weightPackage = weightPackage
        this.weightEnvelope = weightEnvelope
        this.parcelValuePackage = parcelValuePackage
        this.parcelValueEnvelope = parcelValueEnvelope
        this.needPacking = needPacking
        // packageNote is always reset to "", so the model's packageJetDescription is empty.
        this.packageNote = ""
        this.orderComment = orderComment

        // Any type other than PACKAGE takes the envelope weight and value.
        val weight = if (parcelType == ParcelType.PACKAGE) weightPackage else weightEnvelope
        val value = if (parcelType == ParcelType.PACKAGE) parcelValuePackage else parcelValueEnvelope

        // Must run before the model is built. It sets selectPackageType and replaces the
        // orderComment argument with the selected size, which then becomes sizePackage.
        selectPackageType(packageJetId)

        // Each call gets a fresh random UUID, so calling initialize twice gives two different ids;
        // count is "1" and dimensions and title stay null.
        insertOrderModel = ParcelModel(
            weight = weight,
            value = value,
            id = AppUtils.generateRandomUuid().toString(),
            parcelType = parcelType.code,
            packageJetDescription = packageNote,
            packageJetId = packageJetId,
            needPacking = needPacking,
            selectPackageType = selectPackageType,
            sizePackage = orderComment,
            count = "1", height = null, length = null, title = null, width = null
        )
    }
}
