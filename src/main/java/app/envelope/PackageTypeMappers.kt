/*
 * Copies each package type reply into a result object field by field, keeping their order. The
 * ArrayList is sized to the input, and an empty input gives an empty list.
 */
package app.envelope

import app.packages.validation.IgtPackageTypeResponse
import app.packaging.IGTPackageTypeResult

/** The package or envelope types of the reply, one result each, in order. */
fun toPackageTypeResults(responses: List<IgtPackageTypeResponse>): ArrayList<IGTPackageTypeResult> =
    responses.mapTo(ArrayList(responses.size)) {
        // Values are passed by position, so their order must follow IGTPackageTypeResult's
        // constructor.
        IGTPackageTypeResult(
            it.editable, it.height, it.id, it.length, it.maxHeight, it.maxLength, it.maxPrice, it.maxWeight,
            it.maxWidth, it.minHeight, it.minLength, it.minPrice, it.minWeight, it.minWidth, it.order,
            it.packagingGroupId, it.packagingGroupTitle, it.title, it.width
        )
    }
