/*
 * Holds one barcode's state record: deliverer and recipient branch, position and user, package
 * kind and type, dimensions, weight, volume and two text timestamps.
 */
package tracking2

import kotlinx.serialization.Serializable

/**
 * The generated kotlinx.serialization serializer requires every property, since none has a default
 * or is nullable, so decoding fails on a missing or null field.
 */
@Serializable
data class BarcodeStateResult(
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
