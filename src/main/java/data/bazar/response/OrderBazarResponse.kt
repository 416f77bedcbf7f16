/*
 * Models one order as 27 properties, nearly all strings; only orderNumber, contractNumber and
 * histories may be null. OrderBazarResponseSerializer reads and writes it, and its element indices
 * follow this constructor order.
 */
package data.bazar.response

import kotlinx.serialization.Serializable

/**
 * Any change to this property list needs matching edits in OrderBazarResponseSerializer: the
 * descriptor, childSerializers, the deserialize branches and serialize. That serializer lists
 * every element by index and does not derive them from this class.
 */
@Serializable(with = OrderBazarResponseSerializer::class)
data class OrderBazarResponse(
    val accepted: String,
    val accountCellNumber: String,
    val accountName: String,
    val canceled: String,
    val carrierCellNumber: String,
    val carrierName: String,
    val orderNumber: String?,
    val contractNumber: String?,
    val colorCode: String,
    val contracted: String,
    val cycleState: String,
    val cycleStateText: String,
    val histories: List<HistoryOrderBravifenBazarResponse>?,
    val id: String,
    val largeCount: String,
    val mediumCount: String,
    val originNo: String,
    val originRegionCode: String,
    val originRegionName: String,
    val originText: String,
    val registerDate: String,
    val registerTime: String,
    val smallCount: String,
    val smsSent: String,
    val state: String,
    val unitCode: String,
    val unitName: String
) {
    // Text form carries the serial class name.
    override fun toString(): String =
        "OrderBravifenBazarResponse(accepted=$accepted, accountCellNumber=$accountCellNumber, " +
            "accountName=$accountName, canceled=$canceled, carrierCellNumber=$carrierCellNumber, " +
            "carrierName=$carrierName, orderNumber=$orderNumber, contractNumber=$contractNumber, " +
            "colorCode=$colorCode, contracted=$contracted, cycleState=$cycleState, " +
            "cycleStateText=$cycleStateText, histories=$histories, id=$id, largeCount=$largeCount, " +
            "mediumCount=$mediumCount, originNo=$originNo, originRegionCode=$originRegionCode, " +
            "originRegionName=$originRegionName, originText=$originText, registerDate=$registerDate, " +
            "registerTime=$registerTime, smallCount=$smallCount, smsSent=$smsSent, state=$state, " +
            "unitCode=$unitCode, unitName=$unitName)"
}
