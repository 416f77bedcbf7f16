/*
 * Returns the first validation message for the add-parcel form, or null when the inputs pass. A
 * LabelSupplier is a function object: kind 0 hands off to a new supplier of kind 1 or 2. Every
 * kind reads lateinit fields of screenData, so initialize must have run first.
 */
package parcel

import app.validation.input.ValueEnvelope
import app.validation.input.ValuePackage
import app.validation.input.WeightEnvelope
import app.validation.input.WeightPackage
import renlerel.ParcelType

// kind 0 picks the label by parcel type, 1 checks the envelope inputs, any other kind the package inputs
class LabelSupplier(
    val screenData: AddParcelScreenData,
    val kind: Int,
) : () -> String? {
    override fun invoke(): String? {
        return when (kind) {
            0 -> {
                if (screenData.parcelType == ParcelType.PACKAGE) {
                    // lazy(...).value runs the initializer at once, so this is simply a direct
                    // call. Kind 2 falls into the else branch.
                    lazy(LabelSupplier(screenData, 2)).value
                } else {
                    lazy(LabelSupplier(screenData, 1)).value
                }
            }
            1 -> {
                val data = screenData

                // Checks run in order: packaging when needPacking is "1", then weight, then value.
                // Only the first failure is returned, and null fields are checked as "".
                if (data.packageJetId == "" && data.needPacking == "1") {
                    "بسته\u200cبندی را انتخاب کنید"
                } else if (!WeightEnvelope(data.weightEnvelope.orEmpty()).isValid()) {
                    // A fresh validator is built and its validate() result is returned as the
                    // message.
                    WeightEnvelope(data.weightEnvelope.orEmpty()).validate()
                } else if (!ValueEnvelope(data.parcelValueEnvelope.orEmpty()).isValid()) {
                    ValueEnvelope(data.parcelValueEnvelope.orEmpty()).validate()
                } else {
                    null
                }
            }
            else -> {
                val data = screenData

                // Same order as the envelope branch, using the package fields.
                if (data.packageJetId == "" && data.needPacking == "1") {
                    "بسته\u200cبندی را انتخاب کنید"
                } else if (!WeightPackage(data.weightPackage.orEmpty()).isValid()) {
                    WeightPackage(data.weightPackage.orEmpty()).validate()
                } else if (!ValuePackage(data.parcelValuePackage.orEmpty()).isValid()) {
                    ValuePackage(data.parcelValuePackage.orEmpty()).validate()
                } else {
                    null
                }
            }
        }
    }
}
