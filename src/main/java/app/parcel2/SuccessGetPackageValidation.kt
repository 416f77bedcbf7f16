package app.parcel2

import packagetype.PackageValidation

/**
 * Sent only on success. Failures send no effect.
 */
data class SuccessGetPackageValidation(
    val response: PackageValidation
) : ParcelEditorEffect()
