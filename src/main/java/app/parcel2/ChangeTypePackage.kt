package app.parcel2

import selection.PackageTypeSelection

/**
 * Switches between package and envelope, and resets the form fields.
 */
data class ChangeTypePackage(
    val type: PackageTypeSelection
) : ParcelEditorEvent()
