/*
 * Describes one package type: its dimensions, min and max bounds for each dimension, weight and
 * price, its packaging group and its display order.
 */
package app.packaging

data class IGTPackageTypeResult(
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
