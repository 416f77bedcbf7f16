package tracking3

import kotlinx.serialization.Serializable

/**
 * One parcel (barcode) of a tracked contract as the tracking reply (TrackingIGTResponse.barcodeStates)
 * gives it, written from that caller; its fields are those of its screen model,
 * tracking2.BarcodeStateResult.
 */
@Serializable
data class BarcodeState(
    val barcode: String,
    val delivererBranch: String,
    val delivererPosition: String,
    val delivererUser: String,
    val deliveryType: String,
    val dispatchValue: Double,
    val goodsKind: String,
    val height: Double,
    val length: Double,
    val packageType: String,
    val receipientBranch: String,
    val receipientPosition: String,
    val receipientUser: String,
    val receiptDispatchDeviceTime: String,
    val receiptDispatchInternalTimeLocal: String,
    val volume: Double,
    val weight: Double,
    val width: Double,
)
