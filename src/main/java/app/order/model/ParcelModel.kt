/*
 * Describes one parcel, with count, weight, value and sizes kept as strings, an optional selected
 * package type, and a nullable id that satisfies Identifiable.
 */
package app.order.model

import app.model.Identifiable
import app.packaging.PackageTypeResultItem

data class ParcelModel(
        val count: String,
        val height: String?,
        override val id: String?,
        val length: String?,
        val needPacking: String?,
        val packageJetDescription: String?,
        val packageJetId: String?,
        val parcelType: String,
        val title: String?,
        val value: String,
        val weight: String,
        val width: String?,
        val selectPackageType: PackageTypeResultItem? = null,
        val sizePackage: String? = null
): Identifiable
