/*
 * Holds one package type record with nineteen required fields, none nullable or defaulted.
 * IgtPackageTypeResponseSerializer builds it from positional arguments, so the constructor order
 * here must match that serializer's element order.
 */
package app.packages.validation

import kotlinx.serialization.Serializable

@Serializable(with = IgtPackageTypeResponseSerializer::class)
data class IgtPackageTypeResponse(
    val editable: Boolean,
    val height: Double,
    val id: Int,
    val length: Double,
    val maxHeight: Double,
    val maxLength: Double,
    val maxPrice: Double,
    val maxWeight: Double,
    val maxWidth: Double,
    val minHeight: Double,
    val minLength: Double,
    val minPrice: Double,
    val minWeight: Double,
    val minWidth: Double,
    val order: Int,
    val packagingGroupId: Int,
    val packagingGroupTitle: String,
    val title: String,
    val width: Double
)
