/*
 * Holds one parcel's size, type, value and packing fields and maps them into a ParcelModel.
 */
package app.order2

import app.order.model.ParcelModel

data class ParcelResult(
    val count: String,
    val height: String?,
    val id: String?,
    val length: String?,
    val needPacking: String?,
    val packageJetDescription: String?,
    val packageJetId: String?,
    val parcelType: String,
    val title: String?,
    val value: String,
    val weight: String,
    val width: String?
) {
    /**
     * Arguments reach ParcelModel by position, so their order must match its constructor; the
     * final two are constants.
     */
    fun toEntity() = ParcelModel(
        count, height, id, length, needPacking, packageJetDescription,
        packageJetId, parcelType, title, value, weight, width, null, ""
    )
}
