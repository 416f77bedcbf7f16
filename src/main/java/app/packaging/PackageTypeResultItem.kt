/*
 * One package type entry in which flags and costs are kept as strings; caption, lockerSupport,
 * packageCost, size and text may be null.
 */
package app.packaging

import app.model.Identifiable

data class PackageTypeResultItem(
    val caption: String?,
    val envelopSupport: String,
    override val id: String,
    val isDefault: String,
    val jetId: String,
    val lockerSupport: String?,
    val packageCost: String?,
    val packageSupport: String,
    val size: String?,
    val text: String?,
) : Identifiable
