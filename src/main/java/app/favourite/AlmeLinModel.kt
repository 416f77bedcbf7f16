/*
 * Holds one saved parcel entry: a display name, the parcel type and package choice, and a
 * ParcelModel that update rebuilds from form values. update copies the chosen fields in, clears
 * the package selection through resetParcelId, then builds the parcel, so the parcel reflects the
 * values of the latest call. equals and hashCode compare only selectPackageType, id, displayName
 * and parcel, so entries that differ just in parcelType, packageJetId, weightPackage or
 * needPacking count as equal.
 */
package app.favourite

import app.model.Identifiable
import app.order.model.ParcelModel
import app.packaging.PackageTypeResultItem
import renlerel.ParcelType

class AlmeLinModel(
    override val id: String? = "",
    var displayName: String = "",
    var parcel: ParcelModel? = null
) : Identifiable {

    var selectPackageType: PackageTypeResultItem? = null
    var parcelType: ParcelType? = null
    var packageJetId: String? = null
    var weightPackage: String? = null
    var needPacking = "1"

    fun update(
        displayName: String, parcelType: ParcelType, packageJetId: String,
        weightPackage: String, weightEnvelope: String, parcelValuePackage: String,
        parcelValueEnvelope: String, needPacking: String
    ) {
        this.displayName = displayName
        this.needPacking = needPacking
        this.packageJetId = packageJetId
        this.parcelType = parcelType
        val tempWeightPackage: String
        val parcelValue: String
        // Only PACKAGE takes the package weight and value; every other type, envelope included,
        // takes the envelope pair. For example, PACKAGE with package weight "2" and envelope
        // weight "0.5" yields weight "2".
        if (parcelType == ParcelType.PACKAGE) {
            tempWeightPackage = weightPackage
            parcelValue = parcelValuePackage
        } else {
            tempWeightPackage = weightEnvelope
            parcelValue = parcelValueEnvelope
        }
        // Runs before the parcel is built, so selectPackageType and sizePackage are always null
        // in the new ParcelModel.
        resetParcelId(packageJetId)
        parcel = ParcelModel(
            "", "", "", "", needPacking, "",
            packageJetId = packageJetId, parcelType = parcelType.code,
            "", parcelValue, tempWeightPackage, "",
            selectPackageType = selectPackageType,
            sizePackage = this.weightPackage
        )
    }

    /** The name's validation message, null when it is given (the order detail's SaveName asks the same). */
    fun getTitleInputValue(): String? = if (displayName.isEmpty()) "نام بسته را وارد کنید" else null

    /**
     * Clears the package selection and weight; a null id becomes an empty string, so packageJetId
     * is not left null by this call.
     */
    fun resetParcelId(id: String?) {
        selectPackageType = null
        weightPackage = null
        packageJetId = id ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlmeLinModel) return false
        return this.selectPackageType == other.selectPackageType
                && this.id == other.id
                && this.displayName == other.displayName
                && this.parcel == other.parcel
    }

    /**
     * Uses the same four fields as equals, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = selectPackageType?.hashCode() ?: 0
        // packageTypeResult is always null and adds nothing but the multiplier
        result = 31 * result
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (parcel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AlmeLinModel(selectPackageType=$selectPackageType, packageTypeResult=null, id=$id, displayName=$displayName, parcel=$parcel)"
}
