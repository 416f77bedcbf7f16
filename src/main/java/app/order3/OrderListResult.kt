package app.order3

import app.order2.ParcelResult

/**
 * One order of the order list as the screen keeps it (mapped from the reply's OrderListResponse by
 * mapToModelList): the fields the list's card and view model read.
 */
data class OrderListResult(
    val id: String?,
    val orderNumber: String?,
    val trackNumber: String?,
    val state: String?,
    val canceled: String?,
    val registerDate: String?,
    val registerTime: String?,
    val originCityDescription: String?,
    val destinationCityDescription: String?,
    val senderName: String?,
    val senderLastName: String?,
    val receiverName: String?,
    val receiverLastName: String?,
    val finalAmount: String?,
    // Read by the order detail (app/feature/contacts/OrderDetailScreen.kt).
    val senderCellNumber: String? = null,
    val receiverCellNumber: String? = null,
    val originText: String? = null,
    val originUnit: String? = null,
    val originFloor: String? = null,
    val originNo: String? = null,
    val originCity: String? = null,
    val originPostalCode: String? = null,
    val destinationText: String? = null,
    val destinationUnit: String? = null,
    val destinationFloor: String? = null,
    val destinationNo: String? = null,
    val destinationCity: String? = null,
    val destinationPostalCode: String? = null,
    val lockerId: String? = null,
    val parcels: List<ParcelResult>? = null,
    /** Not in the list's reply (OrderListResponse); null until a reply carries it. */
    val lockerLocation: String? = null,
    /** The reply's pickupDatePassed (app/mapper/OrderListMapper.kt); "0" lets the detail change the pickup time. */
    val pickupEditStatus: String? = null,
    /** Not in the list's reply; the favourite's name (EffectCoroutine). */
    val addressName: String? = null,
    /** Read by the order again's draft (app/checkout/DestinationViewModel.kt). */
    val originLat: String? = null,
    val originLon: String? = null,
    val originTextDetail: String? = null,
    val destinationLat: String? = null,
    val destinationLon: String? = null,
    val destinationTextDetail: String? = null,
    val senderNationalId: String? = null,
)

/** A row of the sent and received parcel lists: their replies send the order list's rows (ParcelOrder). */
typealias ParcelListResult = OrderListResult
