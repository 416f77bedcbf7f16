package app.parcel2

import packagetype.PackageTypeResponse

/**
 * Sent when package types load, carrying the response.
 */
data class SuccessGetPackageType(
    val response: PackageTypeResponse
) : ParcelEditorEffect()
