/*
 * Holds one order record with its nested history entries, and exposes id through Identifiable so
 * the record fits wherever that type is expected.
 */
package app.order.result2

import app.model.Identifiable

/**
 * Only orderNumber, contractNumber and histories are nullable; all other fields, counts and flags
 * included, are non-null Strings, and generated equals also compares histories.
 */
data class OrderBravifenBazarResult(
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
        val histories: List<HistoryOrderBravifenBazarResult>?,
        override val id: String,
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
) : Identifiable
