/*
 * Models the order record nested in an insert-order reply as 29 required properties, every one a
 * String, count fields included, so callers must parse any numeric or boolean meaning themselves.
 */
package data.bazar.response

import kotlinx.serialization.Serializable

/**
 * Serialization goes through InsertOrderBazarResponseItemSerializer, whose element indexes follow
 * this constructor's parameter order, so adding, removing or reordering a property means updating
 * that serializer too.
 */
@Serializable(with = InsertOrderBazarResponseItemSerializer::class)
data class InsertOrderBazarResponseItem(
    val accepted: String,
    val acceptedLargeCount: String,
    val acceptedMediumCount: String,
    val acceptedSmallCount: String,
    val accountCellNumber: String,
    val accountId: String,
    val accountName: String,
    val canceled: String,
    val contracted: String,
    val cycleState: String,
    val cycleStateText: String,
    val id: String,
    val largeCount: String,
    val mediumCount: String,
    val orderComment: String,
    val orderNumber: String,
    val originNo: String,
    val originRegionCode: String,
    val originRegionId: String,
    val originRegionName: String,
    val originText: String,
    val registerDate: String,
    val registerTime: String,
    val smallCount: String,
    val smsSent: String,
    val state: String,
    val unitCode: String,
    val unitId: String,
    val unitName: String
)
